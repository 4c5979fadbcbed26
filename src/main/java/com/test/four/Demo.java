/*
 * Runs a small Swing window for managing train routes and selling tickets on them. Static fields
 * hold the components so that main, which builds the window, and the two anonymous listeners it
 * registers can share them. Route data lives in a local int table whose row index matches each
 * combo-box item's index. The item listener copies the selected row into the remaining-tickets and
 * price fields, and one action listener, dispatching on the event source, adds a route, deletes
 * the selected route or sells tickets from it. Each of those actions must keep the table rows and
 * the combo items in step.
 */
package com.test.four;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

public class Demo
{
    private static JTextField tf_price;
    private static JTextField tf_sytk;
    private static JTextField tf_buytk;
    private static JTextField tf_start;
    private static JTextField tf_finish;
    private static JTextField tf_hdtk;
    /**
     * Route list; the data for item i is kept in row i of the table built in main.
     */
    private static JComboBox cb;
    private static JButton bt_buy;
    private static JButton bt_add;
    private static JButton bt_del;
    
    public static void main(String[] args)
    {
        // The window is shown at the end, once every component is added, and uses absolute
        // positioning, so every component below relies on its setBounds call for placement.
        JFrame myFrame = new JFrame("火车订票");
        myFrame.setSize(300,200);
        myFrame.getContentPane().setLayout(null);
        
        cb = new JComboBox();
        cb.setModel(new DefaultComboBoxModel(new String[] {"\u5B81\u6CE2 \u2192 \u676D\u5DDE", "\u6E29\u5DDE \u2192 \u676D\u5DDE"}));
        cb.setBounds(10, 10, 130, 21);
        myFrame.getContentPane().add(cb);
        
        JLabel lblNewLabel = new JLabel("单价：");
        lblNewLabel.setBounds(177, 69, 56, 15);
        myFrame.getContentPane().add(lblNewLabel);
        
        tf_price = new JTextField();
        tf_price.setBounds(220, 66, 54, 21);
        myFrame.getContentPane().add(tf_price);
        tf_price.setColumns(10);
        
        JLabel label = new JLabel("剩余票数：");
        label.setBounds(153, 41, 62, 15);
        myFrame.getContentPane().add(label);
        
        tf_sytk = new JTextField();
        tf_sytk.setColumns(10);
        tf_sytk.setBounds(220, 38, 54, 21);
        myFrame.getContentPane().add(tf_sytk);
        
        bt_buy = new JButton("购买");
        bt_buy.setBounds(153, 121, 121, 23);
        myFrame.getContentPane().add(bt_buy);
        
        JLabel label_1 = new JLabel("购买票数：");
        label_1.setBounds(153, 96, 62, 15);
        myFrame.getContentPane().add(label_1);
        
        tf_buytk = new JTextField();
        tf_buytk.setColumns(10);
        tf_buytk.setBounds(220, 93, 54, 21);
        myFrame.getContentPane().add(tf_buytk);
        
        bt_add = new JButton("添加新票");
        bt_add.setBounds(10, 121, 130, 23);
        myFrame.getContentPane().add(bt_add);
        
        JLabel label_2 = new JLabel("出发地");
        label_2.setBounds(10, 41, 62, 15);
        myFrame.getContentPane().add(label_2);
        
        tf_start = new JTextField();
        tf_start.setColumns(10);
        tf_start.setBounds(77, 38, 63, 21);
        myFrame.getContentPane().add(tf_start);
        
        JLabel label_2_1 = new JLabel("目的地");
        label_2_1.setBounds(10, 69, 62, 15);
        myFrame.getContentPane().add(label_2_1);
        
        tf_finish = new JTextField();
        tf_finish.setColumns(10);
        tf_finish.setBounds(77, 66, 63, 21);
        myFrame.getContentPane().add(tf_finish);
        
        JLabel label_2_2 = new JLabel("核定票数：");
        label_2_2.setBounds(10, 96, 62, 15);
        myFrame.getContentPane().add(label_2_2);
        
        tf_hdtk = new JTextField();
        tf_hdtk.setColumns(10);
        tf_hdtk.setBounds(77, 93, 63, 21);
        myFrame.getContentPane().add(tf_hdtk);
        
        bt_del = new JButton("删除");
        bt_del.setBounds(153, 9, 121, 23);
        myFrame.getContentPane().add(bt_del);
        
        myFrame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // Closing the window ends the whole JVM rather than only disposing the frame, since
        // System.exit runs inside windowClosing.
        myFrame.addWindowListener(new WindowAdapter()
        {
            public  void    windowClosing(WindowEvent w) {
                System.exit(0);
            }
        });
        
        // per route: [0] = remaining tickets, [1] = unit price
        int[][] tk = new int[100][2];
        // Seeds rows 0 and 1 for the two items put in the combo box above; route 0, for example,
        // starts with 50 tickets at 30 each.
        tk[0][0] = 50;
        tk[0][1] = 30;
        tk[1][0] = 30;
        tk[1][1] = 100;
        // The combo box starts on item 0 and no selection event has fired yet, so row 0 is copied
        // into the fields by hand.
        tf_sytk.setText(String.valueOf(tk[0][0]));
        tf_price.setText(String.valueOf(tk[0][1]));
        
        ItemListener comboListener = new ItemListener()
                {
                    public void itemStateChanged(ItemEvent e)
                    {
                        // A selection change fires a DESELECTED event for the old item and a
                        // SELECTED one for the new item; only the latter refreshes the fields, so
                        // they update once per change.
                        if (e.getStateChange() == ItemEvent.SELECTED)
                        {
                            tf_sytk.setText(String.valueOf(tk[cb.getSelectedIndex()][0]));
                            tf_price.setText(String.valueOf(tk[cb.getSelectedIndex()][1]));
                        }
                    }
                };
        cb.addItemListener(comboListener);
        
        ActionListener buttonListener = new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        // Stays true unless an existing item matches the new route text exactly.
                        boolean eq = true;
                        if (e.getSource() == bt_add)
                        {
                            try
                            {
                                // Two empty place fields are equal, so they take this check's else
                                // branch rather than the catch below.
                                if (!tf_start.getText().equals(tf_finish.getText()))
                                {
                                    String str = tf_start.getText() + " → " + tf_finish.getText();
                                    // Linear scan comparing the built text with every item; the
                                    // match is exact, so differing case or spacing counts as a new
                                    // route.
                                    for (int i = 0; i < cb.getItemCount(); i++)
                                    {
                                        if (str.equals(cb.getItemAt(i)))
                                        {
                                            eq = false;
                                            break;
                                        }
                                    }
                                    if (eq)
                                    {
                                        // The item count before addItem is the index the new item
                                        // will get, so the row written here lines up with it. Both
                                        // numbers are parsed before the item is added, so a parse
                                        // failure jumps to the catch with the combo box unchanged.
                                        tk[cb.getItemCount()][0] = Integer.parseInt(tf_hdtk.getText());
                                        // The price comes from the price field, which shows the
                                        // selected route's price unless the user has edited it.
                                        tk[cb.getItemCount()][1] = Integer.parseInt(tf_price.getText());
                                        
                                        cb.addItem(str);
                                        
                                        // Selecting the new item fires the item listener, which
                                        // shows the new row's stock and price; this works only
                                        // because the row was filled before the item was added.
                                        cb.setSelectedIndex(cb.getItemCount() - 1);
                                        tf_hdtk.setText("");
                                        tf_start.setText("");
                                        tf_finish.setText("");
                                        JOptionPane.showMessageDialog(null, "添加成功");
                                    }
                                    else
                                    {
                                        JOptionPane.showMessageDialog(null, "车程已经存在！");
                                        tf_hdtk.setText("");
                                        tf_price.setText("");
                                        tf_start.setText("");
                                        tf_finish.setText("");
                                    }
                                }
                                else
                                {
                                    JOptionPane.showMessageDialog(null, "出发地和目的地不能相同！");
                                    tf_start.setText("");
                                    tf_finish.setText("");
                                }
                                
                            }
                            catch (Exception e2)
                            {
                                // Picks the message from the place fields: with both filled, the
                                // failure came from a number field, e.g. start A, finish B and a
                                // blank quota; otherwise one place is blank, e.g. start A with
                                // finish empty, and the quota or price text was not a number.
                                if ((tf_start.getText().length() != 0) && (tf_finish.getText().length() != 0))
                                    JOptionPane.showMessageDialog(null, "票数和单价都必须为数值且不能为空！");
                                else
                                    JOptionPane.showMessageDialog(null, "出发地和目的地都不能为空！");
                            }
                        }
                        if (e.getSource() == bt_del)
                        {
                            // Rows after the deleted one shift down by one so each remaining item
                            // keeps its own row; deleting the last item needs no shift. The shift
                            // must come after removeItemAt, because removal changes the selection
                            // and fires the listener that reads tk while the rows are unshifted.
                            int del = cb.getSelectedIndex();
                            cb.removeItemAt(del);
                            // Example: with 4 items, deleting index 1 leaves 3 items, and rows 2
                            // and 3 are copied into rows 1 and 2.
                            for (int i = del; i < cb.getItemCount(); i++)
                            {
                                tk[i][0] = tk[i + 1][0];
                                tk[i][1] = tk[i + 1][1];
                            }
                        }
                        
                        if (e.getSource() == bt_buy)
                            try
                            {
                                // Any text that is not an integer, not only empty text, ends in
                                // the catch below.
                                int nums = Integer.parseInt(tf_buytk.getText());
                                int price = tk[cb.getSelectedIndex()][1];
                                // A purchase of zero or fewer is rejected before the stock check.
                                if (nums > 0)
                                {
                                    // Example: with 50 left, buying 3 at a price of 30 leaves 47
                                    // and reports a total of 90.
                                    if ((nums <= tk[cb.getSelectedIndex()][0]) && (tk[cb.getSelectedIndex()][0] > 0))
                                    {
                                        tk[cb.getSelectedIndex()][0] = tk[cb.getSelectedIndex()][0] - nums;
                                        JOptionPane.showMessageDialog(null, "购票成功，共" + (nums * price) + "元!");
                                    }
                                    else if (tk[cb.getSelectedIndex()][0] == 0)
                                        JOptionPane.showMessageDialog(null, "抱歉，此车程已经售罄！");
                                    else
                                        JOptionPane.showMessageDialog(null, "抱歉，您购买的票数超过了库存！");
                                }
                                else if (nums < 0)
                                    JOptionPane.showMessageDialog(null, "购票数不可为负数！");
                                else
                                    JOptionPane.showMessageDialog(null, "购票数不可为0！");
                                
                                // Refreshes the remaining-tickets field after every purchase
                                // attempt whose count parsed, whether or not anything was sold.
                                tf_sytk.setText(String.valueOf(tk[cb.getSelectedIndex()][0]));
                            }
                            catch (Exception e2) {
                                JOptionPane.showMessageDialog(null, "购买票数不可为空");
                            }
                    }
                };
        // All three buttons share one listener, which tells them apart by event source.
        bt_add.addActionListener(buttonListener);
        bt_del.addActionListener(buttonListener);
        bt_buy.addActionListener(buttonListener);
        myFrame.setVisible(true);
    }
}
