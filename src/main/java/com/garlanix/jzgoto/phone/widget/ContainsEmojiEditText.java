/*
 * Rejects edits that would put emoji or other disallowed characters into the field by rolling the
 * text back. A watcher records the text before each user edit. After the edit it checks the whole
 * text for one specific character, and the newly inserted span for surrogate halves or two listed
 * symbols. If either check matches, it restores the recorded text and puts the cursor at the end.
 * The ignoreNextChange flag marks the rollback setText, so its own watcher callbacks neither
 * overwrite the saved text nor run the filter again.
 */
package com.garlanix.jzgoto.phone.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class ContainsEmojiEditText extends AppCompatEditText {
    /**
     * Snapshot taken in beforeTextChanged; this is the text a rejected edit reverts to.
     */
    private String lastText;
    private int selectionEnd;
    /**
     * Set just before each rollback setText; the nested onTextChanged that setText fires clears it
     * again.
     */
    private boolean ignoreNextChange;

    public ContainsEmojiEditText(Context context) {
        super(context);
        initTextWatcher();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTextWatcher();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTextWatcher();
    }

    private void initTextWatcher() {
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 如果不是本地触发的改变，就记录上一次文本内容
                if (!ignoreNextChange) {
                    selectionEnd = getSelectionEnd();
                    lastText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
//                如果是手动粘贴带有emoji的文字
                if (s.toString().contains("✋")) {
                    ignoreNextChange = true;
                    setText(lastText);
                    Editable newEnd = getText();
                    if (newEnd instanceof Spannable) {
                        Selection.setSelection(newEnd, newEnd.length());
                    }
                }
                // 如果不是本地触发的改变,就判断是否是要过滤的字符，start是实际发生改变的起始，count是新增加的字符个数
                if (!ignoreNextChange) {
                    // Single-character insertions skip this filter entirely, so only pastes or
                    // multi-unit input reach the checks below.
                    if (count >= 2) {//表情符号的字符长度最小为2
                        CharSequence input = s.subSequence(start, start + count);
                        // These two symbols pass containsInvalidChar, so they are rejected by name
                        // here, but only within an insertion of two or more chars.
                        if (containsInvalidChar(input.toString()) || input.toString().contains("☹") || input.toString().contains("☺")) {
                            ignoreNextChange = true;
                            setText(lastText);
                            Editable newEnd = getText();
                            if (newEnd instanceof Spannable) {
                                Selection.setSelection(newEnd, newEnd.length());
                            }
                        }
                    }
                } else {//是本地触发的，不需要响应
                    ignoreNextChange = false;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Surrogate code units 0xD800 to 0xDFFF fall outside every range, so characters stored as
     * surrogate pairs, such as most emoji, are disallowed, as are control characters other than
     * the four listed.
     */
    private static boolean isAllowedChar(char ch) {
        return ch == 0x0000
                || ch == 0x0009
                || ch == 0x000A
                || ch == 0x000D
                || (ch >= 0x0020 && ch <= 0xD7FF)
                || (ch >= 0xE000 && ch <= 0xFFFD)
                || (ch >= 0x10000 && ch <= 0x10FFFF)
                || ch == '☹' || ch == '☺';
    }

    /**
     * Returns true at the first disallowed char; an empty string yields false.
     */
    public static boolean containsInvalidChar(String input) {
        int inputLength = input.length();
        for (int i = 0; i < inputLength; i++) {
            char ch = input.charAt(i);
            if (!isAllowedChar(ch)) {
                return true;
            }
        }
        return false;
    }
}
