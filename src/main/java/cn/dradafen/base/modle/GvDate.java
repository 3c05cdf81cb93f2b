/*
 * Holds one list-style entry made of an int num, a name, an image string, an int color and an int
 * position. It only stores and returns these values and computes nothing; which fields get filled
 * depends on the constructor chosen.
 */
package cn.dradafen.base.modle;

public class GvDate {
    /**
     * Stays 0 when the no-argument or name-and-image constructor is used.
     */
    private int num;
    private String name;
    private String img;
    /**
     * Only the four-argument constructor assigns color, and there is no setter, so every other
     * path leaves it 0.
     */
    private int color;
    /**
     * No constructor sets position, so it starts at 0 until setPosition is called.
     */
    private int position;

    public GvDate() {
    }

    public GvDate(int num, String name) {
        this.num = num;
        this.name = name;
    }

    public GvDate(String name, String img) {
        this.name = name;
        this.img = img;
    }

    public GvDate(int num, String name, String img) {
        this.num = num;
        this.name = name;
        this.img = img;
    }

    public GvDate(int num, String name, String img, int color) {
        this.num = num;
        this.name = name;
        this.img = img;
        this.color = color;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public int getColor() {
        return color;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
