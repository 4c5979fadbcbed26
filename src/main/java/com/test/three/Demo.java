/*
 * Builds a small paint window around a Ca canvas using absolute positions. Dragging on the canvas
 * stores the pointer in canvas1's x and y and requests a repaint, so all drawing happens in
 * Ca.paint. One shared ActionListener branches on the event source and only rewrites canvas1's
 * color c, size con and the e and cl mode flags; apart from clearing, a change shows on the next
 * drag. Widgets are static fields so the anonymous listeners can reach them.
 */
package com.test.three;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class Demo {
	private static Ca canvas1;
	private static JTextField tf_r;
	private static JTextField tf_g;
	private static JTextField tf_b;
	private static JButton bt_red;
	private static JButton bt_yellow;
	private static JButton bt_clear;
	private static JButton bt_e;
	private static JButton bt_rgb;
	private static JTextField tf_line;
	private static JButton bt_line;

	public static void main(String[] args) {
		//搭建界面
		//窗口
		JFrame myFrame = new JFrame("小画笔");
		myFrame.getContentPane().setFont(new Font("微软雅黑", Font.PLAIN, 12));//字体
		myFrame.setSize(338,400);
		// With a null layout every component added below needs its own setBounds, or it keeps a
		// zero size and is not shown.
		myFrame.getContentPane().setLayout(null);//绝对定位模式
		
		//画板
		canvas1 = new Ca();
		canvas1.setBackground(Color.WHITE);
		canvas1.setBounds(10, 113, 302, 239);
		myFrame.getContentPane().add(canvas1);
		
		//按钮红色
		bt_red = new JButton("红色");
		bt_red.setFont(new Font("微软雅黑", Font.PLAIN, 12));
		bt_red.setBounds(10, 10, 93, 23);
		myFrame.getContentPane().add(bt_red);
		
		//按钮黄色
		bt_yellow = new JButton("黄色");
		bt_yellow.setFont(new Font("微软雅黑", Font.PLAIN, 12));
		bt_yellow.setBounds(113, 10, 93, 23);
		myFrame.getContentPane().add(bt_yellow);
		
		//按钮自定义
		bt_rgb = new JButton("自定义RGB");
		bt_rgb.setFont(new Font("微软雅黑", Font.PLAIN, 11));
		bt_rgb.setBounds(216, 10, 93, 23);
		myFrame.getContentPane().add(bt_rgb);
		
		//文本框r
		tf_r = new JTextField();
		tf_r.setBounds(238, 37, 71, 21);
		myFrame.getContentPane().add(tf_r);
		tf_r.setColumns(10);
		
		//文本框g
		tf_g = new JTextField();
		tf_g.setColumns(10);
		tf_g.setBounds(238, 61, 71, 21);
		myFrame.getContentPane().add(tf_g);
		
		//文本框b
		tf_b = new JTextField();
		tf_b.setColumns(10);
		tf_b.setBounds(238, 85, 71, 21);
		myFrame.getContentPane().add(tf_b);
		
		//文本说明R
		JLabel lblNewLabel = new JLabel("R");
		lblNewLabel.setFont(new Font("微软雅黑", Font.PLAIN, 12));
		lblNewLabel.setBounds(220, 40, 17, 15);
		myFrame.getContentPane().add(lblNewLabel);
		
		//文本说明G
		JLabel lblG = new JLabel("G");
		lblG.setFont(new Font("微软雅黑", Font.PLAIN, 12));
		lblG.setBounds(220, 63, 17, 15);
		myFrame.getContentPane().add(lblG);
		
		//文本说明B
		JLabel lblB = new JLabel("B");
		lblB.setFont(new Font("微软雅黑", Font.PLAIN, 12));
		lblB.setBounds(220, 86, 17, 15);
		myFrame.getContentPane().add(lblB);
		
		//按钮橡皮
		bt_e = new JButton("橡皮");
		bt_e.setFont(new Font("微软雅黑", Font.PLAIN, 12));
		bt_e.setBounds(10, 43, 93, 23);
		myFrame.getContentPane().add(bt_e);
		
		//按钮清空
		bt_clear = new JButton("清空");
		bt_clear.setFont(new Font("微软雅黑", Font.PLAIN, 12));
		bt_clear.setBounds(113, 43, 93, 23);
		myFrame.getContentPane().add(bt_clear);
		
		//按钮画笔粗细
		bt_line = new JButton("设定画笔粗细");
		bt_line.setFont(new Font("微软雅黑", Font.PLAIN, 12));
		bt_line.setBounds(10, 78, 135, 23);
		myFrame.getContentPane().add(bt_line);
		
		//文本框设定粗细，默认10
		tf_line = new JTextField();
		tf_line.setColumns(10);
		tf_line.setBounds(155, 79, 51, 21);
		myFrame.getContentPane().add(tf_line);
		
		//事件监听
		//鼠标拖动
		MouseMotionListener m = new MouseMotionListener() {
			
			@Override
			public void mouseMoved(MouseEvent e) {
				
			}
			
			@Override
			public void mouseDragged(MouseEvent e) {
				canvas1.x = e.getX();
				canvas1.y = e.getY();
				canvas1.repaint();
			}
		};
		// The listener sits on canvas1, so getX and getY are canvas coordinates that go straight
		// to fillOval or clearRect as the top-left corner.
		canvas1.addMouseMotionListener(m);
		
		//按钮的监听
		ActionListener a = new ActionListener() {
			
			@Override
			//复写方法
			public void actionPerformed(ActionEvent e) {
				if(e.getSource()==bt_red) {
					canvas1.c = Color.RED;
					// Choosing a color also leaves eraser mode, since Ca draws only while e and cl
					// are both 0.
					canvas1.e = 0;
					canvas1.cl= 0;
				}
				if(e.getSource()==bt_yellow) {
					canvas1.c = Color.YELLOW;
					canvas1.e = 0;
					canvas1.cl= 0;
				}
				if(e.getSource()==bt_e) {
					// With e at 1, each following drag clears a con-by-con square at the pointer
					// instead of drawing.
					canvas1.e = 1;
					canvas1.cl= 0;
				}
				if(e.getSource()==bt_clear) {
					canvas1.e = 0;
					canvas1.cl= 1;
					// No drag follows a button press, so repaint is requested here; Ca.paint wipes
					// the canvas and sets cl back to 0, leaving pen mode with the last color.
					canvas1.repaint();
				}
				if(e.getSource()==bt_line) {
					try {
						// A blank or non-integer entry throws NumberFormatException and leaves
						// con, initially 10, unchanged; the new size applies to both drawing and
						// erasing.
						canvas1.con = Integer.parseInt(tf_line.getText());
					} catch (Exception e2) {
						JOptionPane.showMessageDialog(null, "画笔粗细值不能为空或非数字！");
					}
					
				}
				if(e.getSource()==bt_rgb) {
					try {
						int r = Integer.parseInt(tf_r.getText());
						int g = Integer.parseInt(tf_g.getText());
						int b = Integer.parseInt(tf_b.getText());
						// Color rejects components outside 0 to 255 with IllegalArgumentException,
						// which the broad catch also turns into this dialog, so 300,0,0 keeps the
						// old color. Unlike red and yellow, this branch leaves e untouched, so an
						// active eraser stays on.
						canvas1.c = new Color(r,g,b);
					} catch (Exception e2) {
						JOptionPane.showMessageDialog(null, "R，G，B不能为空或非数字！");
					}
				}
			}
		};
		bt_red.addActionListener(a);
		bt_yellow.addActionListener(a);
		bt_e.addActionListener(a);
		bt_clear.addActionListener(a);
		bt_line.addActionListener(a);
		bt_rgb.addActionListener(a);
		myFrame.setVisible(true);
	}
}
