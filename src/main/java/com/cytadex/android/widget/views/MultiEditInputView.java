/*
 * Compound input view: a multi-line EditText with a counter showing how much of maxLength is left.
 * The constructor reads XML attributes, then initView inflates the layout into this view, sets the
 * text, hint and height, and hooks up the watcher and focus listener. When charMode is true the
 * count is per char; when it is false, ASCII counts as half a unit. The content and hint accessors
 * read back from the EditText once it exists.
 */
package com.cytadex.android.widget.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytadex.android.R;

public class MultiEditInputView extends LinearLayout {
    private static final int DEFAULT_MAX_LENGTH = 120;
    /**
     * getDimension returns pixels, so this default is 80 px and is not scaled by density.
     */
    private static final int DEFAULT_HEIGHT = 80;
    EditText inputEdit;
    LinearLayout container;
    private Context context;
    private TextView countText;
    boolean charMode;
    int maxLength;
    /**
     * Field initializers run before the constructor body, so the watcher exists by the time
     * initView registers it.
     */
    TextWatcher textWatcher = new MultiEditInputTextWatcher(this);
    private String hintText;
    private String contentText;
    private float inputHeight;

    public MultiEditInputView(Context context) {
        this(context, null);
    }

    public MultiEditInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiEditInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultiEditInputView);
        maxLength = typedArray.getInteger(R.styleable.MultiEditInputView_maxLength, DEFAULT_MAX_LENGTH);
        charMode = typedArray.getBoolean(R.styleable.MultiEditInputView_charMode, true);
        hintText = typedArray.getString(R.styleable.MultiEditInputView_hintText);
        contentText = typedArray.getString(R.styleable.MultiEditInputView_contentText);
        inputHeight = typedArray.getDimension(R.styleable.MultiEditInputView_inputHeight,DEFAULT_HEIGHT);
        typedArray.recycle();
        initView();
    }


    private void initView() {
        // 加载界面
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as root attaches the inflated layout to this view, so the returned view is
        // this view and the lookups below search its children.
        View view = inflater.inflate(R.layout.layout_multi_edit_input, this);
        container = (LinearLayout) view.findViewById(R.id.id_ll_multi);
        container.setBackgroundResource(R.drawable.selector_edittext_multi);
        // 加载输入框、计数控件
        inputEdit = (EditText) view.findViewById(R.id.id_et_input);
        countText = (TextView) view.findViewById(R.id.id_tv_input);
        // The watcher is added before setText, so it also sees the initial content.
        inputEdit.addTextChangedListener(textWatcher);
        inputEdit.setHint(hintText);
        inputEdit.setText(contentText);
        inputEdit.setHeight((int) inputHeight);
        // 获得计数控件焦点
        countText.requestFocus();
        // 更新提示文字
        updateCount();
        inputEdit.setSelection(inputEdit.length());
        OnFocusChangeListener iFocus = new MultiEditFocusListener(this);
        inputEdit.setOnFocusChangeListener(iFocus);
    }

    /**
     * 按字计数
     */
    final long getByteCount(CharSequence s) {
        double count = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Chars 1 to 126 weigh half; 0, 127 and everything above, including CJK, weigh one.
            // Example: "ab中" gives 0.5+0.5+1 = 2, and "abc" gives 1.5, which Math.round makes 2.
            if (c > 0 & c < 127) {
                count += 0.5;
            } else {
                count++;
            }
        }
        return Math.round(count);
    }

    /**
     * 按字符计数
     */
    final int getCharCount(CharSequence s) {
        int count = 0;
        for (int i = 0; i < s.length(); i++) {
            // Counts UTF-16 units, so the result equals s.length() and a surrogate pair counts as
            // two.
            count++;
        }
        return count;
    }

    /**
     * 更新计数显示
     */
    final void updateCount() {
        if (charMode) {
            int charCount = getCharCount(inputEdit.getText().toString());
            // Shows remaining over maximum: 5 chars with maxLength 120 display "115/120". Nothing
            // here clamps the value, so it turns negative past the limit.
            countText.setText((maxLength - charCount) + "/" + maxLength);
        } else {
            long byteCount = getByteCount(inputEdit.getText().toString());
            countText.setText((maxLength - byteCount) + "/" + maxLength);
        }
    }

    /**
     * 转换
     */
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive results to the nearest integer: 10.3 dp at
        // density 2 gives 20.6 + 0.5 = 21.1, which becomes 21.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 设置输入内容
     */
    public void setContentText(String contentText) {
        this.contentText = contentText;
        // The value is stored even when there is no EditText, so getContentText can still return
        // it.
        if(null!=inputEdit){
            inputEdit.setText(this.contentText);
        }
    }

    /**
     * 得到输入的内容
     */
    public String getContentText() {
        if(null!=inputEdit){
            // A null Editable becomes an empty string, and the result is cached in contentText.
            contentText = null==inputEdit.getText()?"":inputEdit.getText().toString();
        }
        return contentText;
    }

    /**
     * 设置提示文字
     */
    public void setHintText(String hintText) {
        this.hintText = hintText;
        inputEdit.setHint(hintText);
    }

    /**
     * 得到提示文字
     */
    public String getHintText() {
        if(null!=inputEdit){
            hintText = null==inputEdit.getHint()?"":inputEdit.getHint().toString();
        }
        return hintText;
    }

}
