/*
 * Shows a Swing window with three text fields for a triangle's side lengths and an OK button. The
 * button's listener reads the static fields and parses each as an int. It checks that the three
 * lengths satisfy the triangle inequality, and only then builds a Tr from them and shows the value
 * its jisuan method returns in a dialog. Text that is not an integer ends in an error dialog
 * instead.
 */
package com.test.one;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class Demo {
    private static JTextField tf_1;
    private static JTextField tf_2;
    private static JTextField tf_3;
    
    public static void main(String[] args)
    {
        JFrame myFrame = new JFrame("计算三角形");
        myFrame.setSize(300,217);
        myFrame.getContentPane().setLayout(null);
        
        tf_1 = new JTextField();
        tf_1.setBounds(165, 41, 66, 21);
        myFrame.getContentPane().add(tf_1);
        tf_1.setColumns(10);
        
        tf_2 = new JTextField();
        tf_2.setColumns(10);
        tf_2.setBounds(165, 78, 66, 21);
        myFrame.getContentPane().add(tf_2);
        
        tf_3 = new JTextField();
        tf_3.setColumns(10);
        tf_3.setBounds(165, 117, 66, 21);
        myFrame.getContentPane().add(tf_3);
        
        JLabel label_1 = new JLabel("三角形三边：");
        label_1.setBounds(43, 60, 81, 21);
        myFrame.getContentPane().add(label_1);
        
        JButton btn_ok = new JButton("确定");
        btn_ok.setBounds(39, 91, 66, 23);
        myFrame.getContentPane().add(btn_ok);
        
        ActionListener okListener = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                try
                {
                    final int x = Integer.parseInt(tf_1.getText());
                    final int y = Integer.parseInt(tf_2.getText());
                    final int z = Integer.parseInt(tf_3.getText());
                    
                    // Strict inequality on every pair: 3, 4, 5 passes, while 1, 2, 3 fails because
                    // 1 + 2 is not greater than 3; any zero or negative side also fails, e.g. 0,
                    // 1, 1, since 0 + 1 is not greater than 1.
                    if ((x + y > z) && (y + z > x) && (x + z > y))
                    {
                        Tr t = new Tr(x, y, z);
                        int h = t.jisuan();
                        
                        JOptionPane.showMessageDialog(null, "三角形周长为：" + h);
                    }
                    else
                    {
                        JOptionPane.showMessageDialog(null, "不够构成三角形，无法计算周长");
                    }
                    
                    
                }
                catch (NumberFormatException e2)
                {
                    // Reached for blank text, decimals such as 3.5, or values outside the int
                    // range; the fields keep their text for correction.
                    JOptionPane.showMessageDialog(null, "输入字符错误，无法计算周长");
                }
            }
        };

        btn_ok.addActionListener(okListener);
        myFrame.setVisible(true);
        
    }

}
