/*
 * Data holder for one money log row. Its way, time and money are all kept as strings, so an amount
 * must be parsed before any arithmetic.
 */
package com.quareto.chalingjie.mine.wallet;

/**
 * One row of the money log.
 */
public class MoneyLog {
    private String way;
    private String time;
    private String money;

    public String getWay() {
        return way;
    }

    public void setWay(String way) {
        this.way = way;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
