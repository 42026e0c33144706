/*
 * Wraps a root View in a fluent helper whose calls act on one child at a time. with() stores the
 * root, id() looks up a descendant with findViewById and makes it the current target, and every
 * later setter acts on that target and returns this, so calls chain as
 * with(root).id(x).text("a").visible(). Setters called before id(), or after an id() that found
 * nothing, quietly do nothing because the target is null.
 */
package com.baijiahulian.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 一键式加载事件绑定框架 Query.
 * <p>
 * 支持对View的一些操作功能的简化
 */
public class QueryCopy {
    /**
     * Root that every id() lookup searches; fixed for the helper's lifetime.
     */
    private final View contentView;
    /**
     * Current target, replaced on each id() call; null until then or when the lookup fails.
     */
    private View view;

    private QueryCopy(View contentView) {
        this.contentView = contentView;
    }

    public View contentView() {
        return contentView;
    }

    public static QueryCopy with(View view) {
        return new QueryCopy(view);
    }

    public QueryCopy id(int id) {
        // A later id() call moves the target, so setters apply only to the most recently looked-up
        // view.
        this.view = contentView.findViewById(id);
        return this;
    }

    public View view() {
        return view;
    }

    public QueryCopy image(int resId) {
        // Views that are not ImageViews, and a null target, are skipped without error.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        }
        return this;
    }

    public QueryCopy visible() {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public QueryCopy gone() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        return this;
    }

    public QueryCopy invisible() {
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    public QueryCopy clicked(View.OnClickListener clickListener) {
        if (view != null) {
            view.setOnClickListener(clickListener);
        }
        return this;
    }

    public QueryCopy text(CharSequence text) {
        // Only TextView and its subclasses get the text; other view types are left unchanged.
        if (view != null && view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    public QueryCopy visibility(int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
        return this;
    }

    public QueryCopy enable(boolean enable) {
        if (view != null) {
            view.setEnabled(enable);
        }
        return this;
    }
}
