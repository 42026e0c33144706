/*
 * A TextWatcher that counts text length with CJK ideographs in U+4E00–U+9FA5 weighted as 2 and
 * other characters as 1. It trims the end of the text once that count passes editNum (default 10)
 * and reports the count to a callback. onTextChanged recomputes edit_size from the whole text, and
 * afterTextChanged then reads it to decide on trimming.
 */
package com.dorronix.manmachine.util;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.regex.Pattern;

public class MTextWatcher implements TextWatcher {

    private int editNum = 10;
    private int edit_size = 0;
    /**
     * The first afterTextChanged call only flips this to false without trimming, so trimming
     * applies from the second call on.
     */
    private boolean isEdit = true;
    private String string = "";
    private CallBackEditLength callBackEditLength;


    public MTextWatcher(CallBackEditLength callBackEditLength) {
        this.callBackEditLength = callBackEditLength;
    }


    public void setEditNum(int editNum) {
        this.editNum = editNum;
    }

    /**
     * 返回值  当前EditText的所有字符长度
     */
    public interface CallBackEditLength {
        void editLength(int length);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        edit_size = 0;
        if (s != null && !"".equals(s.toString())) {
            for (int i = 0; i < s.toString().length(); i++) {
                // Walks the text from its last character backwards, one char at a time; the order
                // does not change the sum.
                string = s.toString().substring(s.length() - i - 1, s.length() - i);
                // 中文字符按2个长度计算
                if (Pattern.compile("[\u4e00-\u9fa5]").matcher(string).matches()) {
                    edit_size = edit_size + 2;
                } else {
                    edit_size = edit_size + 1;
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        int selectionStart = s.length();
        if (!isEdit) {
            if (edit_size > editNum) {
                // Removes the last character of the whole text, not the one at the cursor. The
                // delete fires the watcher again, so recounting and trimming repeat until the
                // count fits. Example with editNum 10: five ideographs count 10, and typing "a"
                // makes 11, so the "a" is removed.
                s.delete(selectionStart - 1, selectionStart);
            }
        } else {
            isEdit = !isEdit;
        }
        if (callBackEditLength != null) {
            callBackEditLength.editLength(edit_size);
        }
    }

}
