/*
 * Plain holder for paging information read from a response. The snake_case getters and setters
 * mirror the field names, and every count stays 0 unless it is set.
 */
package com.pelnetro.isports.app.data.entity;

/**
 * 分页数据：当前页、总数、最后一页、每页条数
 */
public class PageData {

    private int current_page;
    private int total;
    private int last_page;
    private int per_page;

    public int getCurrent_page() {
        return current_page;
    }

    public int getTotal() {
        return total;
    }

    public int getLast_page() {
        return last_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }
}
