/*
 * Checks the drawing window through the real screen. Each test launches it, drags the mouse with
 * Robot along one canvas row, then counts matching pixels in a single captured row. The tests need
 * a visible display and rely on the default red brush drawing 10-pixel dots.
 */
package com.test.three;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.test.Ui;

/** 用 Robot 在屏幕上拖动鼠标，再读屏幕上画布的像素 */
public class DemoTest {
	private JFrame f;
	private Ca canvas;
	// R, G, B, 画笔粗细: the text fields in the order the window adds them
	private JTextField r, g, b, line;
	private Robot robot;

	@Before
	public void start() throws Exception {
		Demo.main(new String[0]);
		f = Ui.frame("小画笔");
		canvas = Ui.all(f, Ca.class).get(0);
		List<JTextField> fields = Ui.all(f, JTextField.class);
		r = fields.get(0);
		g = fields.get(1);
		b = fields.get(2);
		line = fields.get(3);
		robot = new Robot();
		// Gives the new window time to appear on screen before the first capture.
		robot.delay(500);
	}

	@After
	public void close() throws Exception {
		Ui.closeAll();
	}

	private String press(String button) throws Exception {
		return Ui.press(Ui.button(f, button));
	}

	/** 按住左键沿画布的第 y 行从左拖到右 */
	private void drag(int y) {
		Point p = canvas.getLocationOnScreen();
		robot.mouseMove(p.x + 20, p.y + y);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		// There are 131 moves 2 pixels apart at 15 ms each, so the canvas must be at least 281
		// pixels wide and each drag takes about two seconds.
		for (int x = 20; x <= 280; x += 2) {
			robot.mouseMove(p.x + x, p.y + y);
			robot.delay(15);
		}
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		robot.delay(300);
	}

	/** 画布第 y 行上颜色为 c 的像素数 */
	private int count(Color c, int y) {
		Point p = canvas.getLocationOnScreen();
		BufferedImage row = robot.createScreenCapture(new Rectangle(p.x, p.y + y, canvas.getWidth(), 1));
		int n = 0;
		for (int x = 0; x < row.getWidth(); x++)
			if ((row.getRGB(x, 0) & 0xFFFFFF) == (c.getRGB() & 0xFFFFFF))
				n++;
		return n;
	}

	@Test
	public void dragDrawsRedDots() throws Exception {
		drag(40);
		// 点的直径是 10，从 y 到 y + 10
		assertTrue(count(Color.RED, 45) > 100);
		// Row 60 lies below the band from 40 to 50 that a 10-pixel dot covers.
		assertEquals(0, count(Color.RED, 60));
	}

	@Test
	public void colourOrError() throws Exception {
		press("黄色");
		drag(20);
		assertTrue(count(Color.YELLOW, 25) > 100);

		Ui.type(r, "0");
		Ui.type(g, "0");
		Ui.type(b, "255");
		assertNull(press("自定义RGB"));
		drag(50);
		assertTrue(count(Color.BLUE, 55) > 100);

		// 300 is rejected like an empty field, and the later blue drag shows the colour stays as
		// it was.
		Ui.type(r, "300");
		assertEquals("R，G，B不能为空或非数字！", press("自定义RGB"));
		Ui.type(r, "");
		assertEquals("R，G，B不能为空或非数字！", press("自定义RGB"));
		drag(80);
		assertTrue(count(Color.BLUE, 85) > 100);
	}

	@Test
	public void thicknessOrError() throws Exception {
		drag(20);
		// A drag at row 20 with the default brush reaches no further than row 30, so row 45 has no
		// red.
		assertEquals(0, count(Color.RED, 45));
		Ui.type(line, "30");
		assertNull(press("设定画笔粗细"));
		drag(80);
		assertTrue(count(Color.RED, 105) > 100);

		Ui.type(line, "abc");
		assertEquals("画笔粗细值不能为空或非数字！", press("设定画笔粗细"));
		// After the rejected value the thickness stays 30: row 175 is 25 below the drag, outside
		// the reach of a 10-pixel dot.
		drag(150);
		assertTrue(count(Color.RED, 175) > 100);
	}

	@Test
	public void eraserClearsThenColourDrawsAgain() throws Exception {
		drag(40);
		int drawn = count(Color.RED, 45);
		assertTrue(drawn > 100);
		press("橡皮");
		drag(40);
		// 拖得快时重绘会合并，可能留下几个点
		assertTrue(count(Color.RED, 45) < drawn / 10);
		press("红色");
		drag(40);
		assertTrue(count(Color.RED, 45) > 100);
	}

	@Test
	public void clearWipesTheCanvas() throws Exception {
		drag(40);
		drag(100);
		press("清空");
		// Waits for the repaint so that every pixel of every row reads as white.
		robot.delay(300);
		for (int y = 0; y < canvas.getHeight(); y++)
			assertEquals(canvas.getWidth(), count(Color.WHITE, y));
		drag(100);
		assertTrue(count(Color.RED, 105) > 100);
	}
}
