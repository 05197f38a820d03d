/*
 * Loads one saved applicant record by the id passed under PARAM_ID, shows it in an editable form
 * and uploads the edited values. onCreate reads the id, getData fetches the record, and on success
 * initViewAfterData wires the picker rows while fillParamsData copies the record into fields that
 * fillData then writes to the views. Picker rows open ListViewDialogs over lists from BaseService
 * and store the chosen label and its index in shared fields; the status picker also switches which
 * of four detail sections is visible. The next button reads the edit texts back into the same
 * fields, getMapOfSearchParam turns them into request parameters, and a successful upload opens a
 * WapActivity whose OK result is passed back up.
 */
package cn.norranix.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.norranix.app.dialog.ListViewDialog;
import cn.norranix.app.entity.EntityString;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.OnlineXuzuThree;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.BaseService;
import cn.norranix.app.service.OnlineXuzuService;
import cn.norranix.app.util.StringHelper;
import cn.norranix.app.util.ZUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Its fields are shared state between the fetch callback, the picker dialogs and submission; the
 * views are read back into them only in reSetParamsDataBeforeSubmit.
 */
public class OnlineXuzuThreeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key for the record id; onCreate closes the screen without loading anything when
     * it is absent.
     */
    public static final String PARAM_ID = "qianyue_id";
    /**
     * Request code for the WapActivity opened after a successful upload; onActivityResult matches
     * on it.
     */
    private static final int REQUEST_CODE = 402;
    /**
     * Record from the last successful fetch; null until getData succeeds, so initViewAfterData,
     * fillParamsData and fillData must only run from that callback.
     */
    private OnlineXuzuThree mOnline;

    private RelativeLayout layout_Zhuangtai, layout_Zai_shouru, layout_Oth_shouru, layout_He_xueli, layout_Jin_guanxi;
    private TextView zhiyeType, txt_Zai_cpn_ru, txt_Oth_ru, txt_He_xueli, txt_Jin_guanxi;
    private LinearLayout layout_Zaizhi, layout_Xuesheng, layout_Biye, layout_Other, layout_Hezu;
    private EditText edt_Zai_cpn_name, edt_Zai_cpn_address, edt_Zai_cpn_job;
    private EditText edt_Sch_name, edt_Sch_year, edt_Sch_zhuanye, edt_Bi_name, edt_Bi_year, edt_Bi_zhuangye, edt_Oth_come;
    private EditText edt_He_name, edt_He_phone, edt_He_idcard, edt_He_zhiye, edt_Jin_name, edt_Jin_phone;

    private Button nextBtn;

    /**
     * Labels of the current picker choices, first taken from the fetched record and then from
     * dialog taps; jinGuanxiString is also the value sent, while the others are shown or matched
     * against lists.
     */
    private String zhiyeString = "";
    private String zaiShouruString = "";
    private String othShouruString = "";
    private String heXueliString = "";
    private String jinGuanxiString = "";

    /**
     * Indices of the current choices in the BaseService lists: zhiyeNum is one-based (entry index
     * plus one) and doubles as the section number for changeLayoutVisiblity, the others are
     * zero-based. These numbers, not the labels, are what getMapOfSearchParam sends.
     */
    private int zhiyeNum = 1;
    private int zaiShouruNum = 0;
    private int othShouruNum = 0;
    private int heXueliNum = 0;

    /**
     * List behind the picker being opened; each picker case reassigns it and its listener reads
     * the field, so a listener indexes whatever list was assigned when a picker was last opened.
     */
    private ArrayList<HashMap<String, String>> listData;
    private OnlineXuzuService mService;

    /**
     * Values sent on submit: filled from the record in fillParamsData, with the text ones
     * overwritten from the edit texts in reSetParamsDataBeforeSubmit; ruzhu_renshu and
     * fangjian_bianhao are only ever taken from the record.
     */
    private String qianyue_id = "";
    private int ruzhu_renshu = 1;
    private String fangjian_bianhao = "";
    private String zaizhi_company = "";
    private String zaizhi_address = "";
    private String zaizhi_zhiwei = "";
    private String zaixiao_school = "";
    private String zaixiao_year = "";
    private String zaixiao_zhuanye = "";
    private String biye_school = "";
    private String biye_year = "";
    private String biye_zhuanye = "";
    private String other_come = "";
    private String hzr_name = "";
    private String hzr_mobile = "";
    private String hzr_ID = "";
    private String hzr_zhiye = "";
    private String jjlxr_name = "";
    private String jjlxr_mobile = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_xuzu3);

        // The id is required; without it goback runs and the return skips creating the service and
        // the views, so no request is made.
        if (getIntent().getStringExtra(PARAM_ID) != null) {
            qianyue_id = getIntent().getStringExtra(PARAM_ID);
        } else {
            goback();
            return;
        }

        mService = new OnlineXuzuService(this);

        initView();
    }

    /**
     * Binds the views that are used from the start and starts the fetch; the picker rows get no
     * click listeners here, so tapping them does nothing until data arrives.
     */
    private void initView() {
        findViewById(R.id.btn_reback).setOnClickListener(this);
        layout_Zaizhi = (LinearLayout) findViewById(R.id.layout_zaizhi);
        layout_Xuesheng = (LinearLayout) findViewById(R.id.layout_xuesheng);
        layout_Biye = (LinearLayout) findViewById(R.id.layout_biye);
        layout_Other = (LinearLayout) findViewById(R.id.layout_others);
        layout_Hezu = (LinearLayout) findViewById(R.id.layout_hezu);

        edt_Zai_cpn_name = (EditText) findViewById(R.id.edt_company_name);
        edt_Zai_cpn_address = (EditText) findViewById(R.id.edt_company_address);
        edt_Zai_cpn_job = (EditText) findViewById(R.id.edt_job_name);
        txt_Zai_cpn_ru = (TextView) findViewById(R.id.txt_zaizhi_shouru);

        edt_Sch_name = (EditText) findViewById(R.id.edt_school_name);
        edt_Sch_year = (EditText) findViewById(R.id.edt_school_year);
        edt_Sch_zhuanye = (EditText) findViewById(R.id.edt_school_zhuanye);

        edt_Bi_name = (EditText) findViewById(R.id.edt_biye_name);
        edt_Bi_year = (EditText) findViewById(R.id.edt_biye_year);
        edt_Bi_zhuangye = (EditText) findViewById(R.id.edt_biye_zhuanye);

        edt_Oth_come = (EditText) findViewById(R.id.edt_others_jingji);
        txt_Oth_ru = (TextView) findViewById(R.id.txt_other_shouru);

        edt_He_name = (EditText) findViewById(R.id.edt_hezu_name);
        edt_He_phone = (EditText) findViewById(R.id.edt_hezu_phone);
        edt_He_idcard = (EditText) findViewById(R.id.edt_hezu_idcard);
        txt_He_xueli = (TextView) findViewById(R.id.txt_hezu_xueli);
        edt_He_zhiye = (EditText) findViewById(R.id.edt_hezu_zhiye);

        txt_Jin_guanxi = (TextView) findViewById(R.id.txt_jinji_guanxi);
        edt_Jin_name = (EditText) findViewById(R.id.edt_jinji_name);
        edt_Jin_phone = (EditText) findViewById(R.id.edt_jinji_phone);

        nextBtn = (Button) findViewById(R.id.btn_next);
        nextBtn.setOnClickListener(this);

        getData();
    }

    /**
     * Fetches the saved record for qianyue_id. On a success flag of 1 it keeps the record and its
     * picker labels, then builds the rest of the view; any other flag, or an error callback, only
     * shows a toast, and the picker rows stay without listeners.
     */
    private void getData() {
        mService.getOnlineThreeInfo(qianyue_id + "", new HttpCallback<GenEntity<OnlineXuzuThree>>() {
            @Override
            public void success(GenEntity<OnlineXuzuThree> t) {
                if (t.getRetsuces() == 1) {
                    mOnline = t.getReqdata();

                    // Labels are copied before initViewAfterData because fillParamsData matches
                    // them against the BaseService lists to recover the indices.
                    zhiyeString = t.getReqdata().getZhiye_type();
                    zaiShouruString = t.getReqdata().getZaizhi_shouru();
                    othShouruString = t.getReqdata().getOther_shouru();
                    heXueliString = t.getReqdata().getHzr_edu();
                    jinGuanxiString = t.getReqdata().getJjlxr_guanxi();

                    initViewAfterData();
                } else {
                    showToast(t.getRetmsg());
                }
            }

            @Override
            public void error(String message) {
                showToast(message);
            }
        });
    }

    /**
     * The five picker rows are wired only now, because their dialogs index lists with numbers that
     * fillParamsData derives from mOnline.
     */
    private void initViewAfterData() {
        layout_Zhuangtai = (RelativeLayout) findViewById(R.id.layout_zhuangtai);
        layout_He_xueli = (RelativeLayout) findViewById(R.id.layout_hezu_xueli);
        layout_Oth_shouru = (RelativeLayout) findViewById(R.id.layout_other_shouru);
        layout_Zai_shouru = (RelativeLayout) findViewById(R.id.layout_zaizhi_shouru);
        layout_Jin_guanxi = (RelativeLayout) findViewById(R.id.layout_jinji_guanxi);
        zhiyeType = (TextView) findViewById(R.id.txt_zhuangtai);

        layout_Zhuangtai.setOnClickListener(this);
        layout_He_xueli.setOnClickListener(this);
        layout_Oth_shouru.setOnClickListener(this);
        layout_Zai_shouru.setOnClickListener(this);
        layout_Jin_guanxi.setOnClickListener(this);

        // The layout_Hezu section is shown only when the record reports two occupants; otherwise
        // it keeps the visibility set by the layout.
        if (mOnline.getRuzhu_renshu() == 2) {
            layout_Hezu.setVisibility(View.VISIBLE);
        }
        fillParamsData();
    }

    /**
     * Recovers the picker indices from the labels, then copies every text value from mOnline into
     * the fields that are later submitted. Example: if zhiyeString equals the name of entry 1 of
     * getZhiyeType, getCurrentNum returns 1, zhiyeNum becomes 2 and layout_Xuesheng is shown; a
     * null or unmatched label gives 0, so zhiyeNum 1 and layout_Zaizhi.
     */
    private void fillParamsData() {
        zhiyeNum = getCurrentNum(BaseService.getZhiyeType(), zhiyeString) + 1;
        changeLayoutVisiblity(zhiyeNum);

        // The relationship label is not converted to an index here; it stays a string and is sent
        // as one.
        othShouruNum = getCurrentNum(BaseService.getShouRuList(), othShouruString);
        heXueliNum = getCurrentNum(BaseService.getEducationList(), heXueliString);
        zaiShouruNum = getCurrentNum(BaseService.getShouRuList(), zaiShouruString);
        ruzhu_renshu = mOnline.getRuzhu_renshu();
        fangjian_bianhao = mOnline.getFangjian_bianhao();
        zaizhi_company = mOnline.getZaizhi_company();
        zaizhi_address = mOnline.getZaizhi_address();
        zaizhi_zhiwei = mOnline.getZaizhi_zhiwei();
        zaixiao_school = mOnline.getZaixiao_school();
        zaixiao_year = mOnline.getZaixiao_year();
        zaixiao_zhuanye = mOnline.getZaixiao_zhuanye();
        biye_school = mOnline.getBiye_school();
        biye_year = mOnline.getBiye_year();
        biye_zhuanye = mOnline.getBiye_zhuanye();
        other_come = mOnline.getOther_come();
        hzr_name = mOnline.getHzr_name();
        hzr_mobile = mOnline.getHzr_mobile();
        hzr_ID = mOnline.getHzr_ID();
        hzr_zhiye = mOnline.getHzr_zhiye();
        jjlxr_name = mOnline.getJjlxr_name();
        jjlxr_mobile = mOnline.getJjlxr_mobile();

        fillData();
    }

    /**
     * Writes the fields to the views. Each picker label falls back to a prompt text when the
     * record's value is null or empty, keeping the layout's own text colour; a real value is shown
     * in black, the same as the dialogs do after a pick.
     */
    private void fillData() {
        // 租客状态  // 单位名称  // 单位地址  // 职位  // 单位收入  // 在校 学校  //学校 年份  // 专业
        ZUtil.setTextOfTextView(zhiyeType, zhiyeString);
        ZUtil.setTextOfEditText(edt_Zai_cpn_name, zaizhi_company);
        ZUtil.setTextOfEditText(edt_Zai_cpn_address, zaizhi_address);
        ZUtil.setTextOfEditText(edt_Zai_cpn_job, zaizhi_zhiwei);
        if (ZUtil.isNullOrEmpty(mOnline.getZaizhi_shouru())) {
            ZUtil.setTextOfTextView(txt_Zai_cpn_ru, "请选择收入情况");
        } else {
            ZUtil.setTextOfTextView(txt_Zai_cpn_ru, mOnline.getZaizhi_shouru());
            txt_Zai_cpn_ru.setTextColor(getResources().getColor(R.color.black));
        }

        ZUtil.setTextOfEditText(edt_Sch_name, zaixiao_school);
        ZUtil.setTextOfEditText(edt_Sch_year, zaixiao_year);
        ZUtil.setTextOfEditText(edt_Sch_zhuanye, zaixiao_zhuanye);

        // 毕业 学校  // 毕业 学校 年份  //毕业 学校 专业  // 其它经济来源
        ZUtil.setTextOfEditText(edt_Bi_name, biye_school);
        ZUtil.setTextOfEditText(edt_Bi_year, biye_year);
        ZUtil.setTextOfEditText(edt_Bi_zhuangye, biye_zhuanye);
        ZUtil.setTextOfEditText(edt_Oth_come, other_come);
        if (ZUtil.isNullOrEmpty(mOnline.getOther_shouru())) {
            ZUtil.setTextOfTextView(txt_Oth_ru, "请选择收入情况");
        } else {
            ZUtil.setTextOfTextView(txt_Oth_ru, mOnline.getOther_shouru());
            txt_Oth_ru.setTextColor(getResources().getColor(R.color.black));
        }

        // 合租人 姓名 //合租人 电话 // 身份证号  // 职业 // 合租人 学历
        ZUtil.setTextOfEditText(edt_He_name, hzr_name);
        ZUtil.setTextOfEditText(edt_He_phone, hzr_mobile);
        ZUtil.setTextOfEditText(edt_He_idcard, hzr_ID);
        ZUtil.setTextOfEditText(edt_He_zhiye, hzr_zhiye);
        if (ZUtil.isNullOrEmpty(mOnline.getHzr_edu())) {
            ZUtil.setTextOfTextView(txt_He_xueli, "请选择合租人学历");
        } else {
            ZUtil.setTextOfTextView(txt_He_xueli, mOnline.getHzr_edu());
            txt_He_xueli.setTextColor(getResources().getColor(R.color.black));
        }

        // 紧急联系人 关系   姓名 电话
        if (ZUtil.isNullOrEmpty(mOnline.getJjlxr_guanxi())) {
            ZUtil.setTextOfTextView(txt_Jin_guanxi, "请选择与紧急联系人的关系");
        } else {
            ZUtil.setTextOfTextView(txt_Jin_guanxi, mOnline.getJjlxr_guanxi());
            txt_Jin_guanxi.setTextColor(getResources().getColor(R.color.black));
        }
        ZUtil.setTextOfEditText(edt_Jin_name, jjlxr_name);
        ZUtil.setTextOfEditText(edt_Jin_phone, jjlxr_mobile);
    }

    /**
     * Hides all four detail sections first so at most one is visible; 1 to 4 show layout_Zaizhi,
     * layout_Xuesheng, layout_Biye and layout_Other respectively, and any other number leaves all
     * four hidden. layout_Hezu is not touched.
     */
    private void changeLayoutVisiblity(int num) {
        layout_Zaizhi.setVisibility(View.GONE);
        layout_Xuesheng.setVisibility(View.GONE);
        layout_Biye.setVisibility(View.GONE);
        layout_Other.setVisibility(View.GONE);
        switch (num) {
            case 1:
                layout_Zaizhi.setVisibility(View.VISIBLE);
                break;
            case 2:
                layout_Xuesheng.setVisibility(View.VISIBLE);
                break;
            case 3:
                layout_Biye.setVisibility(View.VISIBLE);
                break;
            case 4:
                layout_Other.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Reads each edit text, trimmed, into its field so submission sends what the user typed rather
     * than the fetched values, then submits. Picker fields need no copying because the dialogs
     * update them directly.
     */
    private void reSetParamsDataBeforeSubmit() {
        zaizhi_company = edt_Zai_cpn_name.getText().toString().trim();
        zaizhi_address = edt_Zai_cpn_address.getText().toString().trim();
        zaizhi_zhiwei = edt_Zai_cpn_job.getText().toString().trim();

        zaixiao_school = edt_Sch_name.getText().toString().trim();
        zaixiao_year = edt_Sch_year.getText().toString().trim();
        zaixiao_zhuanye = edt_Sch_zhuanye.getText().toString().trim();

        biye_school = edt_Bi_name.getText().toString().trim();
        biye_year = edt_Bi_year.getText().toString().trim();
        biye_zhuanye = edt_Bi_zhuangye.getText().toString().trim();
        other_come = edt_Oth_come.getText().toString().trim();

        hzr_name = edt_He_name.getText().toString().trim();
        hzr_mobile = edt_He_phone.getText().toString().trim();
        hzr_ID = edt_He_idcard.getText().toString().trim();
        hzr_zhiye = edt_He_zhiye.getText().toString().trim();
        jjlxr_name = edt_Jin_name.getText().toString().trim();
        jjlxr_mobile = edt_Jin_phone.getText().toString().trim();

        doSubmit();
    }

    /**
     * Uploads the parameter map under a progress dialog. Every outcome closes the dialog and
     * re-enables nextBtn, which onClick disabled, so the button is off only while a request is
     * pending.
     */
    private void doSubmit() {
        showProgressDialog(this, "正在上传资质信息...");
        mService.addOnlineThreeInfo(getMapOfSearchParam(), new HttpCallback<GenEntity<EntityString>>() {
            @Override
            public void success(GenEntity<EntityString> t) {
                if (t.getRetsuces() == 1) {
                    closeProgressDialog();
                    // On success, opens WapActivity for a result; the id in url_params is the one
                    // returned by the server in this response, not the one received in the intent.
                    Intent intent = new Intent(OnlineXuzuThreeActivity.this, WapActivity.class);
                    intent.putExtra("title", "合同条款");
                    intent.putExtra("isShare", false);
                    intent.putExtra("url_only", "http://m.rental.example/xuzu/index_5.php?app=1");
                    intent.putExtra("url_params", "&id=" + t.getReqdata().getQianyue_id());
                    startActivityForResult(intent, REQUEST_CODE);
                    nextBtn.setEnabled(true);
                } else {
                    closeProgressDialog();
                    showToast(t.getRetmsg());
                    nextBtn.setEnabled(true);
                }
            }

            @Override
            public void error(String message) {
                closeProgressDialog();
                showToast(message);
                nextBtn.setEnabled(true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Handles the back and next buttons and the five picker rows; the picker ids only arrive
        // after initViewAfterData has set their listeners.
        switch (v.getId()) {
            case R.id.btn_reback:
                goback();
                break;
            case R.id.btn_next:// 提交资料，并进入签约流程
                // Disabled before submitting so repeated taps cannot start duplicate uploads;
                // doSubmit's callbacks enable it again.
                nextBtn.setEnabled(false);
                reSetParamsDataBeforeSubmit();
                break;

            // 职业类型 选择
            case R.id.layout_zhuangtai:
                listData = BaseService.getZhiyeType();

                // zhiyeNum is one-based, so the current entry sits at zhiyeNum - 1; with the
                // default of 1 this is entry 0.
                final ListViewDialog dialog = new ListViewDialog(this, R.style.dialog_center, false, listData.get(zhiyeNum - 1));
                dialog.setTitle("请选择状态");
                dialog.setData(listData);
                dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        HashMap<String, String> map = listData.get(position);
                        // Unlike the other pickers, every row including 0 is accepted here, and
                        // the new number switches the visible section at once.
                        zhiyeNum = position + 1;
                        zhiyeString = map.get("name").toString();
                        zhiyeType.setText(zhiyeString);
                        dialog.dismiss();

                        changeLayoutVisiblity(zhiyeNum);
                    }
                });
                dialog.show();
                break;

            // 在职 * 收入情况 选择
            case R.id.layout_zaizhi_shouru:
                listData = BaseService.getShouRuList();
                // zaiShouruNum is already a zero-based index, so it is used as is.
                final ListViewDialog dialog3 = new ListViewDialog(this, R.style.dialog_center, false, listData.get(zaiShouruNum));
                dialog3.setTitle("请选择收入");
                dialog3.setData(listData);
                dialog3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Taps on row 0 are ignored and the dialog stays open, so a pick can only
                        // set rows 1 and up; index 0 is reached only as the default or when no
                        // label matched.
                        if (position != 0) {
                            HashMap<String, String> map = listData.get(position);
                            zaiShouruNum = position;
                            zaiShouruString = map.get("name").toString();
                            txt_Zai_cpn_ru.setText(zaiShouruString);
                            txt_Zai_cpn_ru.setTextColor(getResources().getColor(R.color.black));
                            dialog3.dismiss();
                        }
                    }
                });
                dialog3.show();
                break;

            // 其它 * 收入情况 选择
            case R.id.layout_other_shouru:
                listData = BaseService.getShouRuList();
                // Works like the layout_zaizhi_shouru picker over the same list, but reads and
                // writes othShouruNum and othShouruString.
                final ListViewDialog dialog4 = new ListViewDialog(this, R.style.dialog_center, false, listData.get(othShouruNum));
                dialog4.setTitle("请选择收入");
                dialog4.setData(listData);
                dialog4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position != 0) {
                            HashMap<String, String> map = listData.get(position);
                            othShouruNum = position;
                            othShouruString = map.get("name").toString();
                            txt_Oth_ru.setText(othShouruString);
                            txt_Oth_ru.setTextColor(getResources().getColor(R.color.black));
                            dialog4.dismiss();
                        }
                    }
                });
                dialog4.show();
                break;

            // 合租人 学历 选择
            case R.id.layout_hezu_xueli:
                listData = BaseService.getEducationList();
                // Works like the income pickers but over getEducationList, storing into heXueliNum
                // and heXueliString.
                final ListViewDialog dialog2 = new ListViewDialog(this, R.style.dialog_center, true, listData.get(heXueliNum));
                dialog2.setTitle("请选择学历");
                dialog2.setData(listData);
                dialog2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position != 0) {
                            HashMap<String, String> map = listData.get(position);
                            heXueliNum = position;
                            heXueliString = map.get("name").toString();
                            txt_He_xueli.setText(heXueliString);
                            txt_He_xueli.setTextColor(getResources().getColor(R.color.black));
                            dialog2.dismiss();
                        }
                    }
                });
                dialog2.show();
                break;
            // The relationship picker keeps no index; each time it opens it searches the list for
            // jinGuanxiString, landing on entry 0 when nothing matches, and a pick stores only the
            // label.
            case R.id.layout_jinji_guanxi:
                listData = BaseService.getGuanXiList();
                int num = 0;
                for (int i = 0; i < listData.size(); i++) {
                    if (listData.get(i).get("name").equals(jinGuanxiString)) {
                        num = i;
                        break;
                    }
                }
                final ListViewDialog dialog5 = new ListViewDialog(this, R.style.dialog_center, false, listData.get(num));
                dialog5.setTitle("请选择关系");
                dialog5.setData(listData);
                dialog5.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position != 0) {
                            HashMap<String, String> map = listData.get(position);
                            jinGuanxiString = map.get("name").toString();
                            txt_Jin_guanxi.setText(jinGuanxiString);
                            txt_Jin_guanxi.setTextColor(getResources().getColor(R.color.black));
                            dialog5.dismiss();
                        }
                    }
                });
                dialog5.show();
                break;
        }
    }

    /**
     * Builds the request. Id, room number, status number, occupant count, the three picker indices
     * and the relationship label are always included, numbers as decimal strings (zhiyeNum 2
     * becomes "2"). Each text field is added only when StringHelper.isNullOrEmpty reports content,
     * so blank fields are left out rather than sent empty.
     */
    public HashMap<String, String> getMapOfSearchParam() {
        HashMap<String, String> map = new HashMap<String, String>();
        // ID 和 房间编号
        map.put("qianyue_id", qianyue_id);
        map.put("fangjian_bianhao", fangjian_bianhao);
        // 职业类型 ， 入住人数
        map.put("zhiye_type", zhiyeNum + "");
        map.put("ruzhu_renshu", ruzhu_renshu + "");

        map.put("zaizhi_shouru", zaiShouruNum + "");
        map.put("other_shouru", othShouruNum + "");
        map.put("hzr_edu", heXueliNum + "");
        map.put("jjlxr_guanxi", jinGuanxiString);

        if (!StringHelper.isNullOrEmpty(zaizhi_company)) {
            map.put("zaizhi_company", zaizhi_company);
        }

        if (!StringHelper.isNullOrEmpty(zaizhi_address)) {
            map.put("zaizhi_address", zaizhi_address);
        }

        if (!StringHelper.isNullOrEmpty(zaizhi_zhiwei)) {
            map.put("zaizhi_zhiwei", zaizhi_zhiwei);
        }

        if (!StringHelper.isNullOrEmpty(zaixiao_school)) {
            map.put("zaixiao_school", zaixiao_school);
        }

        if (!StringHelper.isNullOrEmpty(zaixiao_year)) {
            map.put("zaixiao_year", zaixiao_year);
        }

        if (!StringHelper.isNullOrEmpty(zaixiao_zhuanye)) {
            map.put("zaixiao_zhuanye", zaixiao_zhuanye);
        }

        if (!StringHelper.isNullOrEmpty(biye_school)) {
            map.put("biye_school", biye_school);
        }

        if (!StringHelper.isNullOrEmpty(biye_year)) {
            map.put("biye_year", biye_year);
        }

        if (!StringHelper.isNullOrEmpty(biye_zhuanye)) {
            map.put("biye_zhuanye", biye_zhuanye);
        }

        if (!StringHelper.isNullOrEmpty(other_come)) {
            map.put("other_come", other_come);
        }

        if (!StringHelper.isNullOrEmpty(hzr_name)) {
            map.put("hzr_name", hzr_name);
        }

        if (!StringHelper.isNullOrEmpty(hzr_mobile)) {
            map.put("hzr_mobile", hzr_mobile);
        }

        if (!StringHelper.isNullOrEmpty(hzr_ID)) {
            map.put("hzr_ID", hzr_ID);
        }

        if (!StringHelper.isNullOrEmpty(hzr_zhiye)) {
            map.put("hzr_zhiye", hzr_zhiye);
        }

        if (!StringHelper.isNullOrEmpty(jjlxr_name)) {
            map.put("jjlxr_name", jjlxr_name);
        }

        if (!StringHelper.isNullOrEmpty(jjlxr_mobile)) {
            map.put("jjlxr_mobile", jjlxr_mobile);
        }

        return map;
    }

    /**
     * Linear search for the first entry whose name equals str, returning its index, or 0 when none
     * matches or str is null, so an unknown value maps onto the first entry. Example: names a, b,
     * c with str b gives 1.
     */
    private int getCurrentNum(ArrayList<HashMap<String, String>> data, String str) {
        int num = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).get("name").equals(str)) {
                num = i;
                break;
            }
        }
        return num;
    }

    /**
     * When the page opened after upload returns RESULT_OK, this screen closes with RESULT_OK too
     * via gobackWithResult; any other result leaves it open so the form can be edited and
     * submitted again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE://从签约流程返回
                if (resultCode == Activity.RESULT_OK) {
                    gobackWithResult(Activity.RESULT_OK, fromIntent);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * This override and onDestroy only call the superclass and add no behaviour.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
