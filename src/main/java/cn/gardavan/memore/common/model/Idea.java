/*
 * Named grouping with an id that holds a list of designers.
 */
package cn.gardavan.memore.common.model;

import java.util.List;

/**
 * 设计理念，相当于一个大类
 */
public class Idea {

    public int Id;
    public String Name;
    public List<Designer> Designers;
}
