/*
 * Turns a list of data objects into tree items of one class, in the same order; for example, three
 * chapters become three items. A null list gives an empty list, and the two-argument form makes
 * top-level items with a null parent.
 */
package com.dorronix.manmachine.sdk.TreeRecyclerView.factory;

import com.dorronix.manmachine.sdk.TreeRecyclerView.item.TreeItem;
import com.dorronix.manmachine.sdk.TreeRecyclerView.item.TreeItemGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds tree items: one itemClass instance (made through its no-arg constructor) per data entry,
 * given that entry as data and the parent group.
 */
public class ItemHelperFactory {

    public static List<TreeItem> createTreeItemList(List<?> data, Class<? extends TreeItem> itemClass) {
        return createTreeItemList(data, itemClass, null);
    }

    @SuppressWarnings("unchecked")
    public static List<TreeItem> createTreeItemList(List<?> data, Class<? extends TreeItem> itemClass, TreeItemGroup parent) {
        List<TreeItem> items = new ArrayList<>();
        if (data == null) {
            return items;
        }
        for (Object d : data) {
            try {
                // Class.newInstance needs an accessible no-arg constructor. If it is missing or
                // inaccessible, the failure is rethrown unchecked, so one bad class aborts the
                // whole list.
                TreeItem item = itemClass.newInstance();
                item.setData(d);
                item.setParentItem(parent);
                items.add(item);
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException("cannot create " + itemClass.getName(), e);
            }
        }
        return items;
    }
}
