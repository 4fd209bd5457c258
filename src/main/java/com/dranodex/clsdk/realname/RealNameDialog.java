/*
 * Full-screen, non-cancelable dialog that collects a real name and ID card number and finishes
 * verification. onCreate binds views looked up by resource name and attaches helper listeners.
 * SubmitClickListener validates the input into realName and idCard, then calls
 * completeVerification directly, or through RealNameVerifyTask when verifyOnline is set.
 * completeVerification shows a minor warning for under-18 ID cards, otherwise reports the pair to
 * the listener, and dismisses this dialog in both cases.
 */
package com.dranodex.clsdk.realname;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranodex.clsdk.utils.ResourceUtil;
import com.dranodex.clsdk.utils.TimeUtil;

public final class RealNameDialog extends Dialog {

    /**
     * Package-private fields are shared with the helper classes constructed with this dialog,
     * which read the inputs and write realName and idCard.
     */
    Context context;
    EditText nameInput;
    ImageView clearNameButton;
    EditText idCardInput;
    ImageView clearIdButton;
    private Button submitButton;
    CheckBox protocolCheck;
    private TextView protocolText;
    /**是否使用API校验实名信息*/
    boolean verifyOnline;
    /**
     * Set by SubmitClickListener only after validation; completeVerification and
     * RealNameVerifyTask read them, so both must be filled before either runs.
     */
    String realName;
    String idCard;
    private RealNameListener listener;
    DismissCallback callback;

    /**
     * 显示实名认证弹窗<br>
     * Show real-name authentication dialog
     * @param context 上下文
     * @param verifyOnline 是否使用API校验实名信息
     * @param listener 实名信息认证监听器
     * @param callback 弹窗回调
     */
    public static void show(
            Context context,
            boolean verifyOnline,
            RealNameListener listener,
            DismissCallback callback
    ) {
        new RealNameDialog(context, verifyOnline, listener, callback).show();
    }

    private RealNameDialog(
            Context context,
            boolean verifyOnline,
            RealNameListener listener,
            DismissCallback callback
    ) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.verifyOnline = verifyOnline;
        this.listener = listener;
        this.callback = callback;
        // Back presses and outside touches cannot close the dialog and skip verification.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Removes the default dimming and makes the decor transparent, so only the inflated layout
        // shows over the activity.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().getDecorView().setBackgroundColor(this.context.getResources().getColor(android.R.color.transparent));
    }

    final void notifyResult(String realName, String idCard) {
        if (listener != null) {
            listener.onVerified(realName, idCard);
        }
    }

    /**
     * 未成年人弹出防沉迷提示，成年人直接回调实名信息，随后关闭弹窗
     */
    void completeVerification() {
        // Example: an ID card giving age 17 shows MinorWarningDialog and the listener is not
        // called here; age 18 or more calls notifyResult at once.
        if (TimeUtil.getAgeFromIdCard(idCard) < 18) {
            /* 未成年防沉迷提示 */
            new MinorWarningDialog(context, new MinorAgeCallback(this)).show();
        } else {
            /* 成年用户直接向监听器同步实名信息 */
            notifyResult(realName, idCard);
        }
        // Dismissed in both branches, after the warning dialog has been shown.
        dismiss();
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must define every id looked up below, since the views are used without null
        // checks.
        setContentView(ResourceUtil.getLayoutId(context, "cl_single_dialog_real_name"));
        nameInput = findViewById(ResourceUtil.getId(context, "cl_single_et_real_name"));
        clearNameButton = findViewById(ResourceUtil.getId(context, "cl_single_iv_real_name_clear"));
        idCardInput = findViewById(ResourceUtil.getId(context, "cl_single_et_id_card"));
        clearIdButton = findViewById(ResourceUtil.getId(context, "cl_single_iv_id_card_clear"));
        submitButton = findViewById(ResourceUtil.getId(context, "cl_single_btn_submit"));
        protocolCheck = findViewById(ResourceUtil.getId(context, "cl_single_cb_protocol"));
        protocolText = findViewById(ResourceUtil.getId(context, "cl_single_tv_protocol"));

        // 协议文字添加下划线
        protocolText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        /*
         * 给输入框添加监听并实现清空图标的显示和隐藏
         */
        nameInput.addTextChangedListener(new NameTextWatcher(this));
        clearNameButton.setOnClickListener(new ClearNameClickListener(this));
        idCardInput.addTextChangedListener(new IdCardTextWatcher(this));
        clearIdButton.setOnClickListener(new ClearIdClickListener(this));

        /* 协议查看按钮 */
        protocolText.setOnClickListener(new ProtocolClickListener(this));

        /*
         * 提交，验证
         */
        submitButton.setOnClickListener(new SubmitClickListener(this));
    }
}
