/*
 * Launches the triangle window and checks the dialog message for three sets of side inputs.
 */
package com.test.one;

import static org.junit.Assert.assertEquals;

import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

import com.test.Ui;

public class DemoTest
{
    @After
    public void close() throws Exception
    {
        Ui.closeAll();
    }
    
    @Test
    public void perimeterOrError() throws Exception
    {
        Demo.main(new String[0]);
        JFrame f = Ui.frame("计算三角形");
        List<JTextField> sides = Ui.all(f, JTextField.class);
        AbstractButton ok = Ui.button(f, "确定");
        // 1 + 2 only equals 3, and that case expects the cannot-form message; 3 + 4 + 5 gives 12.
        String[][] cases = {
            {"3", "4", "5", "三角形周长为：12"},
            {"1", "2", "3", "不够构成三角形，无法计算周长"},
            {"3", "a", "", "输入字符错误，无法计算周长"},
        };
        for (String[] c : cases)
        {
            // All three fields are retyped for each row, so no text carries over.
            for (int i = 0; i < 3; i++)
                Ui.type(sides.get(i), c[i]);
            assertEquals(c[3], Ui.press(ok));
        }
    }
}
