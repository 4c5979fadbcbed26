/*
 * Tests the train ticket window end to end. Each test launches it through Demo.main, finds its
 * combo box and six text fields by position, types and presses buttons through Ui, and checks the
 * selected route, the stock and price fields, and the dialog messages. The @After hook disposes
 * every window, so the next launch starts again from the initial two routes.
 */
package com.test.four;

import static org.junit.Assert.assertEquals;

import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.test.Ui;

public class DemoTest
{
    private JFrame f;
    private JComboBox<?> routes;
    // 单价, 剩余票数, 购买票数, 出发地, 目的地, 核定票数: the text fields in the order the window adds them
    private JTextField price, left, buy, from, to, count;
    
    @Before
    public void start() throws Exception
    {
        Demo.main(new String[0]);
        f = Ui.frame("火车订票");
        routes = Ui.all(f, JComboBox.class).get(0);
        // Indexes follow the order the window adds its fields, so reordering them in the window
        // breaks these assignments.
        List<JTextField> fields = Ui.all(f, JTextField.class);
        price = fields.get(0);
        left = fields.get(1);
        buy = fields.get(2);
        from = fields.get(3);
        to = fields.get(4);
        count = fields.get(5);
    }
    
    @After
    public void close() throws Exception
    {
        Ui.closeAll();
    }
    
    private String add(String a, String b, String n, String p) throws Exception
    {
        Ui.type(from, a);
        Ui.type(to, b);
        Ui.type(count, n);
        Ui.type(price, p);
        return Ui.press(Ui.button(f, "添加新票"));
    }
    
    private void select(int i) throws Exception
    {
        Ui.edt(() -> routes.setSelectedIndex(i));
    }
    
    private void assertShown(String route, String tickets, String unitPrice)
    {
        assertEquals(route, routes.getSelectedItem());
        assertEquals(tickets, left.getText());
        assertEquals(unitPrice, price.getText());
    }
    
    @Test
    public void browse() throws Exception
    {
        assertShown("宁波 → 杭州", "50", "30");
        select(1);
        assertShown("温州 → 杭州", "30", "100");
    }
    
    @Test
    public void addRouteOrError() throws Exception
    {
        assertEquals("添加成功", add("上海", "北京", "7", "11"));
        assertEquals(3, routes.getItemCount());
        assertShown("上海 → 北京", "7", "11");
        
        assertEquals("出发地和目的地不能相同！", add("上海", "上海", "7", "11"));
        assertEquals("车程已经存在！", add("宁波", "杭州", "7", "11"));
        assertEquals("票数和单价都必须为数值且不能为空！", add("上海", "广州", "x", "11"));
        // Both a place and the price are empty here, and the expected message shows that the place
        // check is reported first.
        assertEquals("出发地和目的地都不能为空！", add("", "广州", "7", ""));
        assertEquals(3, routes.getItemCount());
    }
    
    @Test
    public void buyOrError() throws Exception
    {
        AbstractButton bt = Ui.button(f, "购买");
        // Rows run in order against shared stock: buying 3 at 30 each costs 90 and leaves 47, and
        // buying all 47 costs 47 × 30 = 1410 and leaves 0 for the sold-out and empty cases.
        String[][] cases = {
            {"3", "购票成功，共90元!", "47"},
            {"0", "购票数不可为0！", "47"},
            {"-1", "购票数不可为负数！", "47"},
            {"48", "抱歉，您购买的票数超过了库存！", "47"},
            {"47", "购票成功，共1410元!", "0"},
            {"1", "抱歉，此车程已经售罄！", "0"},
            {"", "购买票数不可为空", "0"},
        };
        for (String[] c : cases)
        {
            Ui.type(buy, c[0]);
            assertEquals(c[1], Ui.press(bt));
            assertEquals(c[2], left.getText());
        }
    }
    
    @Test
    public void deleteShowsTheNewlySelectedRoutesOwnRow() throws Exception
    {
        assertEquals("添加成功", add("上海", "北京", "7", "11"));
        assertEquals("添加成功", add("广州", "深圳", "9", "13"));
        AbstractButton del = Ui.button(f, "删除");
        
        // With four routes, deleting the middle one is expected to select the route before it and
        // show that route's own stock and price.
        select(1); // 中间
        Ui.press(del);
        assertShown("宁波 → 杭州", "50", "30");
        select(1);
        assertShown("上海 → 北京", "7", "11");
        
        select(0); // 第一个
        // Deleting the first route leaves the former second one selected at index 0.
        Ui.press(del);
        assertShown("上海 → 北京", "7", "11");
        
        select(1); // 最后一个
        Ui.press(del);
        assertShown("上海 → 北京", "7", "11");
        assertEquals(1, routes.getItemCount());
    }
}
