/*
 * Tests the bookshop cashier window end to end through Ui. Each launch starts with five books
 * named 《1》 to 《5》, and each book's author, publisher, summary and price all equal its number. The
 * text area keeps a running log, and the checks look only at its last block.
 */
package com.test.two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.TextArea;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.test.Ui;

public class DemoTest {
	private JFrame f;
	private JComboBox<?> books;
	/**
	 * This is java.awt.TextArea, not Swing, yet Ui.all still finds it because it is a Component.
	 */
	private TextArea ta;
	// 单价, 件数, 作者, 出版社, 简介, 书名: the text fields in the order the window adds them
	private JTextField price, num, au, pu, su, name;

	@Before
	public void start() throws Exception {
		Demo.main(new String[0]);
		f = Ui.frame("书店收银系统");
		books = Ui.all(f, JComboBox.class).get(0);
		ta = Ui.all(f, TextArea.class).get(0);
		List<JTextField> fields = Ui.all(f, JTextField.class);
		price = fields.get(0);
		num = fields.get(1);
		au = fields.get(2);
		pu = fields.get(3);
		su = fields.get(4);
		name = fields.get(5);
	}

	@After
	public void close() throws Exception {
		Ui.closeAll();
	}

	private String add(String n, String a, String p, String s, String pr) throws Exception {
		Ui.type(name, n);
		Ui.type(au, a);
		Ui.type(pu, p);
		Ui.type(su, s);
		Ui.type(price, pr);
		return Ui.press(Ui.button(f, "添加书目"));
	}

	private void select(int i) throws Exception {
		Ui.edt(() -> books.setSelectedIndex(i));
	}

	/** 选中的书是 n，文本区最后显示的是它的信息 */
	private void assertShown(String n, String a, String p, String s, String pr) {
		assertEquals(n, books.getSelectedItem());
		String text = ta.getText();
		// The text area's whole content is passed as the failure message, so a mismatch shows the
		// log.
		assertTrue(text, text.endsWith("书名：" + n + "\n作者：" + a + "\n出版社：" + p + "\n简介：" + s + "\n单价：" + pr + "\n"));
	}

	private void assertShown(int book) {
		String b = String.valueOf(book);
		assertShown("《" + b + "》", b, b, b, b);
	}

	@Test
	public void browse() throws Exception {
		assertShown(1);
		select(2);
		assertShown(3);
	}

	@Test
	public void addBookOrError() throws Exception {
		// A successful add opens no dialog, so press returns null; the five books plus the new one
		// make six.
		assertNull(add("Java", "张三", "某出版社", "入门", "20"));
		assertEquals(6, books.getItemCount());
		assertShown("Java", "张三", "某出版社", "入门", "20");

		assertEquals("已有此书目，请勿重复！", add("《1》", "1", "1", "1", "1"));
		assertEquals("必要信息未输入！", add("C", "", "1", "1", "1"));
		assertEquals("必要信息未输入！", add("C", "1", "1", "1", ""));
		assertEquals("单价只能是数字！", add("C", "1", "1", "1", "abc"));
		assertEquals(6, books.getItemCount());
	}

	@Test
	public void deleteFirstMiddleLastThenEmpty() throws Exception {
		AbstractButton del = Ui.button(f, "删除书目");
		// The book numbers trace the list: from 1 to 5, deleting 1 selects 2; from 2, 3, 4, 5,
		// deleting 3 selects 2; from 2, 4, 5, deleting 5 selects 4.
		select(0);
		Ui.press(del);
		assertShown(2);
		select(1); // 《3》，在中间
		Ui.press(del);
		assertShown(2);
		select(1);
		assertShown(4);
		select(2); // 《5》，最后一个
		Ui.press(del);
		assertShown(4);

		// These two presses remove the remaining books 2 and 4.
		Ui.press(del);
		Ui.press(del);
		assertEquals(0, books.getItemCount());
		assertEquals("已经没有可以删的东西了！", Ui.press(del));
		// 清空后再添加的书显示它自己的信息
		assertNull(add("Java", "张三", "某出版社", "入门", "20"));
		assertShown("Java", "张三", "某出版社", "入门", "20");
	}

	@Test
	public void checkOutOrError() throws Exception {
		AbstractButton ok = Ui.button(f, "结账");
		select(2);
		// Book 《3》 costs 3, so 4 copies come to 12.
		Ui.type(num, "4");
		assertNull(Ui.press(ok));
		assertTrue(ta.getText().endsWith("\n购买4件《3》，共需12元\n"));
		Ui.type(num, "");
		assertEquals("件数为空或者输入错误！", Ui.press(ok));
		Ui.type(num, "-4");
		assertEquals("件数为空或者输入错误！", Ui.press(ok));
		// Rejected counts leave the log unchanged, as this repeated endsWith check shows.
		assertTrue(ta.getText().endsWith("\n购买4件《3》，共需12元\n"));

		// Five deletes empty the five initial books, and their messages are ignored.
		for (int i = 0; i < 5; i++)
			Ui.press(Ui.button(f, "删除书目"));
		assertEquals("暂无库存，无法结账！", Ui.press(ok));
		// 新添加的书按它自己的单价结账
		add("Java", "张三", "某出版社", "入门", "20");
		// The new book's price of 20 times 2 gives the expected 40.
		Ui.type(num, "2");
		Ui.press(ok);
		assertTrue(ta.getText().endsWith("\n购买2件Java，共需40元\n"));
	}
}
