/*
 * Paints by accumulation: update skips the background clear, so a repaint adds a con-sized dot at
 * x,y, erases that square when e is 1, or wipes everything when cl is 1.
 */
package com.test.three;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

public class Ca extends Canvas{
	int x = -1;
	int y = -1;
	int e = 0;
	int cl= 0;
	int con = 10;
	Color c = Color.RED;
	
	@Override
	public void paint(Graphics g) {
		if(x!=-1&&y!=-1&&e==0&&cl==0) {
			g.setColor(c);
			g.fillOval(x, y, con, con);
		}
		else if(e==1&&cl==0){
			g.clearRect(x, y, con, con);
		}
		else if(e==0&&cl==1){
			g.clearRect(0, 0, getSize().width, getSize().height);
			cl=0;
		}
	}
	@Override
	public void update(Graphics g) {
		paint(g);
	}
}
