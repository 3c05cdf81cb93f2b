/*
 * Holds only a public list of guid strings, null until assigned.
 */
package cn.dradafen.base.modle;

import java.util.List;

//标签排序
public class LevelSort {
    public List<String> guids;
}
