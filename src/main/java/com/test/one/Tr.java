/*
 * Keeps three integer side lengths from construction and returns their sum as a perimeter.
 */
package com.test.one;

public class Tr
{
    private int x;
    private int y;
    private int z;
    
    public Tr(int x, int y, int z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }
    
    // 计算周长
    public int jisuan()
    {
        return x + y + z;
    }
}
