/*
 * Lets tests drive Swing windows like a user, doing edits, selections and clicks on the event
 * dispatch thread. Component searches walk the container tree depth first, so list indexes follow
 * the order the window added components. press clicks asynchronously and polls, so a modal dialog
 * opened by the click can be read and closed.
 */
package com.test;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * 测试用：像用户一样操作程序的窗口，所有操作都在事件线程上进行。
 */
public class Ui
{
    /** main 打开的、标题为 title 的窗口 */
    public static JFrame frame(String title) throws Exception
    {
        // An empty task returns only after every event queued before it has run, so windows whose
        // creation is already queued on the event thread are showing before the frames are
        // checked.
        SwingUtilities.invokeAndWait(() -> {});
        for (Frame f : Frame.getFrames())
            if (f.isShowing() && title.equals(f.getTitle()))
                return (JFrame) f;
        throw new AssertionError("窗口未显示：" + title);
    }
    
    /** c 中类型为 type 的全部组件，按加入的先后 */
    public static <T extends Component> List<T> all(Container c, Class<T> type)
    {
        List<T> found = new ArrayList<>();
        for (Component child : c.getComponents())
        {
            if (type.isInstance(child))
                found.add(type.cast(child));
            // Each child comes before its own descendants, so the result is in depth-first order.
            if (child instanceof Container)
                found.addAll(all((Container) child, type));
        }
        return found;
    }
    
    public static AbstractButton button(Container c, String text)
    {
        for (AbstractButton b : all(c, AbstractButton.class))
            if (text.equals(b.getText()))
                return b;
        throw new AssertionError("没有按钮：" + text);
    }
    
    public static void edt(Runnable r) throws Exception
    {
        SwingUtilities.invokeAndWait(r);
    }
    
    public static void type(JTextComponent f, String text) throws Exception
    {
        edt(() -> f.setText(text));
    }
    
    /** 按下按钮，等它的处理结束；返回它弹出的对话框的消息（并关掉对话框），没有对话框时返回 null */
    public static String press(AbstractButton b) throws Exception
    {
        CountDownLatch done = new CountDownLatch(1);
        String[] message = new String[1];
        // It uses invokeLater rather than invokeAndWait because a modal dialog would block
        // doClick, and this thread must stay free to close that dialog.
        SwingUtilities.invokeLater(() -> { b.doClick(); done.countDown(); });
        while (!done.await(50, TimeUnit.MILLISECONDS))
            edt(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof JDialog && w.isVisible())
                    {
                        // Only the first JOptionPane of each visible dialog is read, and a later
                        // dialog overwrites an earlier message.
                        message[0] = String.valueOf(all(w, JOptionPane.class).get(0).getMessage());
                        w.dispose();
                    }
            });
        return message[0];
    }
    
    /** 关掉所有窗口，下一个测试重新启动程序 */
    public static void closeAll() throws Exception
    {
        edt(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
        });
    }
}
