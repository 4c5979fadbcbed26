/*
 * Runs a bookstore checkout window whose combo box of titles is kept in step with su_arr, where
 * entry i holds the author, publisher, summary and price text of item i. One shared ActionListener
 * adds a title by writing su_arr at the next free position before appending it to the combo box,
 * deletes by shifting later entries left before removing the item, and checks out by parsing the
 * price back out of the stored text. An ItemListener prints the selected entry's details, using
 * flag to correct the position right after position 0 is deleted.
 */
package com.test.two;

import java.awt.TextArea;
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

public class Demo {
	//全局变量声明
	private static JTextField tf_price;
	private static JTextField tf_num;
	private static JTextField tf_au;
	private static JTextField tf_pu;
	private static JTextField tf_su;
	private static TextArea ta;
	private static JTextField tf_name;
	private static JComboBox cb;
	private static JButton bt_ok;
	private static JButton bt_add;
	private static JButton bt_del;	
	/**
	 * Holds up to 100 detail strings; each ends with the 单价： label followed by the integer price,
	 * which checkout parses back out.
	 */
	private static String[] su_arr= new String[100];
	private static int x=5;
	private static int index = 0;
	/**
	 * Set by delete when position 0 is removed and cleared by the item listener once it has shown
	 * a selection.
	 */
	private static boolean flag = false;
	/**
	 * Reset to true on every add and cleared when the typed name equals an existing item.
	 */
	private static boolean rep = true;

	public static void main(String[] args) {
		
		su_arr[0]= "作者：1\n出版社：1\n简介：1\n单价：1";
		su_arr[1]= "作者：2\n出版社：2\n简介：2\n单价：2";
		su_arr[2]= "作者：3\n出版社：3\n简介：3\n单价：3";
		su_arr[3]= "作者：4\n出版社：4\n简介：4\n单价：4";
		su_arr[4]= "作者：5\n出版社：5\n简介：5\n单价：5";
		
		JFrame myFrame = new JFrame("书店收银系统");
		myFrame.setSize(300,500);
		myFrame.getContentPane().setLayout(null);
		
		//选单条
		cb = new JComboBox();
		cb.setModel(new DefaultComboBoxModel(new String[] {"《1》", "《2》", "《3》", "《4》", "《5》"}));
		cb.setBounds(10, 22, 122, 21);
		myFrame.getContentPane().add(cb);
	
		//单价文本框
		tf_price = new JTextField();
		tf_price.setBounds(199, 22, 75, 21);
		myFrame.getContentPane().add(tf_price);
		tf_price.setColumns(10);
		
		//单价lb
		JLabel lb_price = new JLabel("单价：");
		lb_price.setBounds(152, 25, 49, 15);
		myFrame.getContentPane().add(lb_price);
		
		//结账按钮
		bt_ok = new JButton("结账");
		bt_ok.setBounds(181, 430, 93, 23);
		myFrame.getContentPane().add(bt_ok);
		
		//件数lb
		JLabel lb_num = new JLabel("件数：");
		lb_num.setBounds(10, 434, 68, 15);
		myFrame.getContentPane().add(lb_num);
		
		//件数tf
		tf_num = new JTextField();
		tf_num.setColumns(10);
		tf_num.setBounds(53, 431, 66, 21);
		myFrame.getContentPane().add(tf_num);
		
		//添加
		bt_add = new JButton("添加书目");
		bt_add.setBounds(10, 63, 122, 23);
		myFrame.getContentPane().add(bt_add);
		
		//删除
		bt_del = new JButton("删除书目");
		bt_del.setBounds(152, 63, 122, 23);
		myFrame.getContentPane().add(bt_del);	
		
		//作者tf
		tf_au = new JTextField();
		tf_au.setBounds(64, 124, 210, 21);
		myFrame.getContentPane().add(tf_au);
		tf_au.setColumns(10);
		
		//出版社tf
		tf_pu = new JTextField();
		tf_pu.setColumns(10);
		tf_pu.setBounds(64, 147, 210, 21);
		myFrame.getContentPane().add(tf_pu);
		
		//简介tf
		tf_su = new JTextField();
		tf_su.setColumns(10);
		tf_su.setBounds(64, 172, 210, 21);
		myFrame.getContentPane().add(tf_su);
		
		//“作者：”lb
		JLabel lb_au = new JLabel("作者：");
		lb_au.setBounds(10, 124, 66, 18);
		myFrame.getContentPane().add(lb_au);
		
		//出版社lb
		JLabel lb_pu = new JLabel("出版社：");
		lb_pu.setBounds(10, 147, 75, 18);
		myFrame.getContentPane().add(lb_pu);
		
		//“简介：”lb
		JLabel lab_su = new JLabel("简介：");
		lab_su.setBounds(10, 170, 75, 18);
		myFrame.getContentPane().add(lab_su);
		
		//信息ta
		ta = new TextArea();
		ta.setBounds(10, 199, 264, 225);
		myFrame.getContentPane().add(ta);
		
		JLabel lb_name = new JLabel("书名");
		lb_name.setBounds(10, 101, 66, 18);
		myFrame.getContentPane().add(lb_name);
		
		tf_name = new JTextField();
		tf_name.setColumns(10);
		tf_name.setBounds(64, 101, 210, 21);
		myFrame.getContentPane().add(tf_name);
		
		ta.append("\n书目信息：");
		// The listener is not registered yet, and a DefaultComboBoxModel built from an array
		// starts with its first element selected, so the first book's details are printed here by
		// hand.
		ta.append("\n书名："+cb.getSelectedItem()+"\n"+su_arr[0]+"\n");
		
		//功能实现
		//界面退出
		myFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		myFrame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent w) {
				// Exits the JVM when the window is closed, rather than only disposing the frame.
				System.exit(0);
			}
		});		
		
		//事件响应
		//添加按钮监听			
		ActionListener a = new ActionListener() {
			@Override
			//复写方法
			public void actionPerformed(ActionEvent e) {
				if (e.getSource()==bt_add) {
					int price=0;
					String name=tf_name.getText();
					String au=tf_au.getText();
					String pu=tf_pu.getText();
					String su=tf_su.getText();
					rep=true;
					for (int i = 0; i < cb.getItemCount(); i++) {
						// Names are compared exactly, so the preset items only match when typed
						// with their 《》 brackets: 《1》 is rejected but 1 is accepted.
						if (cb.getItemAt(i).equals(name)) {
							rep=false;
							JOptionPane.showMessageDialog(null,"已有此书目，请勿重复！");
							tf_name.setText("");
							tf_pu.setText("");
							tf_su.setText("");
							tf_au.setText("");
							break;
						}
					}
					if (rep) {
						try {
							// An empty or non-numeric price throws before the field check runs, so
							// the catch repeats that check to choose between the missing-field and
							// not-a-number dialogs.
							price =Integer.parseInt(tf_price.getText());
							if(name.length()>0&&au.length()>0&&pu.length()>0&&su.length()>0&&tf_price.getText().length()>0) {
								// The slot is written before addItem, so it equals the new item's
								// position; with five items the entry goes to su_arr[5] and the
								// title becomes item 5.
								su_arr[cb.getItemCount()]="作者："+au+"\n出版社："+pu+"\n简介："+su+"\n单价："+price;
								ta.append("\n添加了书目："+name+"\n"+"----------------");
								x++;
								cb.addItem(name);
								//选中新添加的书目
								cb.setSelectedIndex(cb.getItemCount() - 1);
							}else {
								JOptionPane.showMessageDialog(null, "必要信息未输入！");
							}
						} catch (NumberFormatException e2) {
							if(name.length()>0&&au.length()>0&&pu.length()>0&&su.length()>0&&tf_price.getText().length()>0) {
								JOptionPane.showMessageDialog(null, "单价只能是数字！");
								tf_price.setText("");
							}else {
								JOptionPane.showMessageDialog(null, "必要信息未输入！");
							}
						}
					}
				}
				//删除按钮监听
				if (e.getSource()==bt_del) {
					try {
						//不是最后一个位置时，后面的信息前移
						if(cb.getSelectedIndex()!=cb.getItemCount()-1||cb.getItemCount()==0) {
							for (int i = cb.getSelectedIndex(); i < cb.getItemCount(); i++) {
								su_arr[i] = su_arr[i+1];
							}							
						}else {
							su_arr[cb.getSelectedIndex()] = "";
						}
						ta.append("\n删除了："+cb.getSelectedItem()+"\n"+"----------------");
						//判断是否是0，将flag置为true，目的是判断切换地址在下移的情况
						if (cb.getSelectedIndex() == 0) {
							flag = true;
						}
						cb.removeItemAt(cb.getSelectedIndex());
					} catch (Exception e2) {
						JOptionPane.showMessageDialog(null, "已经没有可以删的东西了！");
					}
				}
				//结账按钮监听
				if (e.getSource() == bt_ok) {
					if (cb.getItemCount() != 0) {
						try {
							int num = Integer.parseInt(tf_num.getText());
							// 件数为负数也按输入错误处理
							if (num < 0) {
								throw new NumberFormatException();
							}
							// This local shadows the static index kept by the item listener; it
							// reads the combo box selection directly.
							int index = cb.getSelectedIndex();
							String item = su_arr[index];
							// The label is three characters long, so the price starts at p_index +
							// 3; for text ending 单价：5, buying 2 prints a total of 10.
							int p_index = su_arr[index].lastIndexOf("单价：");
							int prices = Integer.parseInt(item.substring(p_index + 3, item.length()));
							ta.append("\n购买" + num + "件" + cb.getSelectedItem() + "，共需" + num * prices + "元\n");
						} catch (NumberFormatException e2) {
							JOptionPane.showMessageDialog(null, "件数为空或者输入错误！");
						}
					}else {
						JOptionPane.showMessageDialog(null, "暂无库存，无法结账！");
					}
				}			
			}
		};
		bt_add.addActionListener(a);
		bt_del.addActionListener(a);
		bt_ok.addActionListener(a);
		//下拉选单监听
		ItemListener b = new ItemListener() {
			
			@Override
			public void itemStateChanged(ItemEvent e) {
				//判断flag是否为true,是，说明存在删除后重置位置的情况
				if (flag) {
					index = cb.getSelectedIndex() - 1;
				} else {
					index = cb.getSelectedIndex();
				}
				//状态转换1
				if (e.getStateChange() == ItemEvent.SELECTED) {
					String name = (String) cb.getSelectedItem();
					if (cb.getItemCount() == 0) {
						ta.append("以无库存！");
					} else {//当index变为-1时，数组新位置为0
						ta.append("\n书目信息：");
						// Index -1 occurs when the only item was deleted: removal selects nothing,
						// so no SELECTED event clears flag, and the next added item is
						// auto-selected at position 0, giving 0 - 1.
						if (index == -1) {
							index++;
						}						
						ta.append("\n书名：" + name + "\n" + su_arr[index] + "\n");
						// flag is cleared only here, on a SELECTED event, so a deselect-only
						// change keeps it for the next selection.
						flag = false;// 重新修改flag
					}
				}				
			}
		};
		cb.addItemListener(b);
		myFrame.setVisible(true);
	}
}
