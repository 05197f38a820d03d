/*
 * Loads the saved qualification details for one signing record from the server, fills the form
 * with them, lets the user change them and submits the result. Loading runs onCreate → initView →
 * getData, and on a successful reply the callback chain runs initViewAfterData → fillParamsData →
 * fillData. Submitting runs onClick → reSetParamsDataBeforeSubmit → doSubmit, which sends
 * getMapOfSearchParam and then opens the contract-terms page with request code 401. When that page
 * returns RESULT_OK, onActivityResult finishes this screen with a result too. The String and int
 * fields hold the current selections and are shared by the dialogs, the fill methods and the
 * submit map.
 */
package cn.norranix.app;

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
import cn.norranix.app.entity.OnlineQianyueThree;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.BaseService;
import cn.norranix.app.service.OnlineQianyueService;
import cn.norranix.app.util.StringHelper;
import cn.norranix.app.util.ZUtil;

import java.util.ArrayList;
import java.util.HashMap;

/** 
 * 
 * 资质信息(在线租房签约3)
 * 
 */
public class OnlineQianyueThreeActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Intent extra key for the signing id; onCreate leaves the screen at once when this extra is
	 * absent.
	 */
	public final static String PARAM_ID = "qianyue_id";
	
	//职业类型
	private String zhiyeString = "";
	//在职收入
	private String zaiShouruString = "";
	//其他收入
	private String othShouruString = "";
	//合租人学历
	private String heXueliString = "";
	//与紧急联系人关系
	private String jinGuanxiString = "";
	
	/**
	 * Dialog selection indexes. zhiyeNum is 1-based (list index + 1) and chooses the visible
	 * occupation section; the other three are plain 0-based list indexes. All four are sent to the
	 * server as numbers rather than names.
	 */
	private int zhiyeNum = 1;
	private int zaiShouruNum = 0;
	private int othShouruNum = 0;
	private int heXueliNum = 0;
	
	//签约Id
	private String qianyue_id = "";
	/**
	 * Copied from the server reply in fillParamsData and sent back unchanged in the submit map.
	 */
	private String yuyue_id = "";
	//入住人数
	private int ruzhu_renshu = 1;
	//房间编号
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
	
	
	//Util
    private ArrayList<HashMap<String, String>> listData;
    
    //Service
    private OnlineQianyueService mService;
    
	/**
	 * These selector rows get their click listeners only in initViewAfterData, so the list dialogs
	 * can't open before the selection fields have been filled from the server.
	 */
	private RelativeLayout layout_Zhuangtai;
	private RelativeLayout layout_He_xueli;
	private RelativeLayout layout_Oth_shouru;
	private RelativeLayout layout_Zai_shouru;
	private RelativeLayout layout_Jin_guanxi;
	private TextView zhiyeType;
	
	/**
	 * Server record for this signing. It stays null until getData succeeds, and the submit button
	 * does nothing while it is null.
	 */
	private OnlineQianyueThree mOnline;
	private Button nextBtn;
	
	private LinearLayout layout_Zaizhi;
	private LinearLayout layout_Xuesheng;
	private LinearLayout layout_Biye;
	private LinearLayout layout_Other;
	private LinearLayout layout_Hezu;
	
	private EditText edt_Zai_cpn_name;
	private EditText edt_Zai_cpn_address;
	private EditText edt_Zai_cpn_job;
	private TextView txt_Zai_cpn_ru;
	private EditText edt_Sch_name;
	private EditText edt_Sch_year;
	private EditText edt_Sch_zhuanye;
	private EditText edt_Bi_name;
	private EditText edt_Bi_year;
	private EditText edt_Bi_zhuangye;
	private EditText edt_Oth_come;
	private TextView txt_Oth_ru;
	private EditText edt_He_name;
	private EditText edt_He_phone;
	private EditText edt_He_idcard;
	private TextView txt_He_xueli;
	private EditText edt_He_zhiye;
	private TextView txt_Jin_guanxi;
	private EditText edt_Jin_name;
	private EditText edt_Jin_phone;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_online_qianyue3);
		
		//qianyue_id
		if(getIntent().getStringExtra(PARAM_ID) != null)
		{
			// getStringExtra is called twice; the first call only checks that the extra exists.
			qianyue_id = getIntent().getStringExtra(PARAM_ID);
		}
		else
		{
			// Without an id there is nothing to load, so the method returns before the service is
			// created or any request is sent.
			goback();
			return;
		}
		
		// The service must exist before initView, because initView ends by calling getData.
		mService=new OnlineQianyueService(this);
		initView();
	}
	
	private void initView()
	{
		findViewById(R.id.btn_reback).setOnClickListener(this);
		
		layout_Zaizhi = (LinearLayout)findViewById(R.id.layout_zaizhi);
		layout_Xuesheng = (LinearLayout)findViewById(R.id.layout_xuesheng);
		layout_Biye = (LinearLayout)findViewById(R.id.layout_biye);
		layout_Other = (LinearLayout)findViewById(R.id.layout_others);
		layout_Hezu = (LinearLayout)findViewById(R.id.layout_hezu);
		edt_Zai_cpn_name = (EditText)findViewById(R.id.edt_company_name);
		edt_Zai_cpn_address = (EditText)findViewById(R.id.edt_company_address);
		edt_Zai_cpn_job = (EditText)findViewById(R.id.edt_job_name);
		txt_Zai_cpn_ru = (TextView)findViewById(R.id.txt_zaizhi_shouru);
		edt_Sch_name = (EditText)findViewById(R.id.edt_school_name);
		edt_Sch_year = (EditText)findViewById(R.id.edt_school_year);
		edt_Sch_zhuanye = (EditText)findViewById(R.id.edt_school_zhuanye);
		edt_Bi_name = (EditText)findViewById(R.id.edt_biye_name);
		edt_Bi_year = (EditText)findViewById(R.id.edt_biye_year);
		edt_Bi_zhuangye = (EditText)findViewById(R.id.edt_biye_zhuanye);
		edt_Oth_come = (EditText)findViewById(R.id.edt_others_jingji);
		txt_Oth_ru = (TextView)findViewById(R.id.txt_other_shouru);
		edt_He_name = (EditText)findViewById(R.id.edt_hezu_name);
		edt_He_phone = (EditText)findViewById(R.id.edt_hezu_phone);
		edt_He_idcard = (EditText)findViewById(R.id.edt_hezu_idcard);
		txt_He_xueli = (TextView)findViewById(R.id.txt_hezu_xueli);
		edt_He_zhiye = (EditText)findViewById(R.id.edt_hezu_zhiye);
		txt_Jin_guanxi = (TextView)findViewById(R.id.txt_jinji_guanxi);
		edt_Jin_name = (EditText)findViewById(R.id.edt_jinji_name);
		edt_Jin_phone = (EditText)findViewById(R.id.edt_jinji_phone);
		nextBtn = (Button)findViewById(R.id.btn_next);
		nextBtn.setOnClickListener(this);
		
		// Runs last so that every view reference it will need later is already set.
		getData();
	}
	
	/**
	 * Sends the load request asynchronously. Only a reply with getRetsuces() == 1 fills the form;
	 * any other reply or an error just shows its message and leaves the form empty.
	 */
	private void getData()
	{
		mService.getOnlineThreeInfo(qianyue_id+"", new HttpCallback<GenEntity<OnlineQianyueThree>>() {
			@Override
			public void success(GenEntity<OnlineQianyueThree> t) {
				if(t.getRetsuces()==1)
				{
					// Stores the record first, because initViewAfterData and fillData read mOnline
					// directly.
					mOnline = t.getReqdata();
					zhiyeString = t.getReqdata().getZhiye_type();
					zaiShouruString = t.getReqdata().getZaizhi_shouru();
					othShouruString = t.getReqdata().getOther_shouru();
					heXueliString = t.getReqdata().getHzr_edu();
					jinGuanxiString = t.getReqdata().getJjlxr_guanxi();
					
					initViewAfterData();
				}
				else
					showToast(t.getRetmsg());
			}
			@Override
			public void error(String message) {
				showToast(message);
			}
		});
	}
	/**
	 * Wires the selector rows and shows the co-tenant section only when the record reports exactly
	 * 2 occupants. For any other count that section keeps its layout visibility.
	 */
	private void initViewAfterData(){
		layout_Zhuangtai= (RelativeLayout)findViewById(R.id.layout_zhuangtai);
		layout_He_xueli= (RelativeLayout)findViewById(R.id.layout_hezu_xueli);
		layout_Oth_shouru= (RelativeLayout)findViewById(R.id.layout_other_shouru);
		layout_Zai_shouru= (RelativeLayout)findViewById(R.id.layout_zaizhi_shouru);
		layout_Jin_guanxi= (RelativeLayout)findViewById(R.id.layout_jinji_guanxi);
		zhiyeType= (TextView)findViewById(R.id.txt_zhuangtai);
	
		layout_Zhuangtai.setOnClickListener(this);
		layout_He_xueli.setOnClickListener(this);
		layout_Oth_shouru.setOnClickListener(this);
		layout_Zai_shouru.setOnClickListener(this);
		layout_Jin_guanxi.setOnClickListener(this);
		
		int num = mOnline.getRuzhu_renshu();
		if(num == 2)
			layout_Hezu.setVisibility(View.VISIBLE);
		
		fillParamsData();
	}
	
	/**
	 * Turns the server's selection names into list indexes, then copies the plain text fields into
	 * the activity's fields so fillData and a later submit read the same values.
	 */
	private void fillParamsData()
	{
		
		//职业类型(选择框)
		zhiyeNum = getCurrentNum(BaseService.getZhiyeType(),zhiyeString)+1;
		// getCurrentNum returns 0 when the name isn't found, so an unknown or empty occupation
		// gives zhiyeNum 1 and shows the employed section. A name at index 2 gives zhiyeNum 3 and
		// shows the graduate section.
		changeLayoutVisiblity(zhiyeNum);
		//其他收入(选择框)
		othShouruNum = getCurrentNum(BaseService.getShouRuList(),othShouruString);
		//合租人学历(选择框)
		heXueliNum = getCurrentNum(BaseService.getEducationList(),heXueliString);
		//在职收入(选择框)
		zaiShouruNum = getCurrentNum(BaseService.getShouRuList(),zaiShouruString);
		// Overwrites the default of 1 from the field declaration with the server's count.
		ruzhu_renshu = mOnline.getRuzhu_renshu();
		yuyue_id = mOnline.getYuyue_id();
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
	 * Pushes the stored values into the views. Each selector text shows a prompt while the server
	 * value is empty; otherwise it shows the value and switches its color to black.
	 */
	private void fillData()
	{
		//职业
		ZUtil.setTextOfTextView(zhiyeType, zhiyeString);
		ZUtil.setTextOfEditText(edt_Zai_cpn_name, zaizhi_company);
		ZUtil.setTextOfEditText(edt_Zai_cpn_address, zaizhi_address);
		ZUtil.setTextOfEditText(edt_Zai_cpn_job, zaizhi_zhiwei);
		// This test reads the record directly, so a later pick in the income dialog doesn't pass
		// through it.
		if(ZUtil.isNullOrEmpty(mOnline.getZaizhi_shouru())){
			ZUtil.setTextOfTextView(txt_Zai_cpn_ru, "请选择收入情况");
		}
		else{
			ZUtil.setTextOfTextView(txt_Zai_cpn_ru, mOnline.getZaizhi_shouru());
			txt_Zai_cpn_ru.setTextColor(getResources().getColor(R.color.black));
		}
			
		ZUtil.setTextOfEditText(edt_Sch_name, zaixiao_school);
		ZUtil.setTextOfEditText(edt_Sch_year, zaixiao_year);
		ZUtil.setTextOfEditText(edt_Sch_zhuanye, zaixiao_zhuanye);
		ZUtil.setTextOfEditText(edt_Bi_name, biye_school);
		ZUtil.setTextOfEditText(edt_Bi_year, biye_year);
		ZUtil.setTextOfEditText(edt_Bi_zhuangye, biye_zhuanye);
		ZUtil.setTextOfEditText(edt_Oth_come, other_come);
		
		if(ZUtil.isNullOrEmpty(mOnline.getOther_shouru())){
			ZUtil.setTextOfTextView(txt_Oth_ru, "请选择收入情况");
		}
		else{
			ZUtil.setTextOfTextView(txt_Oth_ru, mOnline.getOther_shouru());
			txt_Oth_ru.setTextColor(getResources().getColor(R.color.black));
		}
			
		ZUtil.setTextOfEditText(edt_He_name, hzr_name);
		ZUtil.setTextOfEditText(edt_He_phone, hzr_mobile);
		ZUtil.setTextOfEditText(edt_He_idcard, hzr_ID);
		ZUtil.setTextOfEditText(edt_He_zhiye, hzr_zhiye);
		if(ZUtil.isNullOrEmpty(mOnline.getHzr_edu())){
			ZUtil.setTextOfTextView(txt_He_xueli, "请选择合租人学历");
		}
		else{
			ZUtil.setTextOfTextView(txt_He_xueli, mOnline.getHzr_edu());
			txt_He_xueli.setTextColor(getResources().getColor(R.color.black));
		}
			
		if(ZUtil.isNullOrEmpty(mOnline.getJjlxr_guanxi())){
			ZUtil.setTextOfTextView(txt_Jin_guanxi, "请选择与紧急联系人的关系");
		}else{
			ZUtil.setTextOfTextView(txt_Jin_guanxi, mOnline.getJjlxr_guanxi());
			txt_Jin_guanxi.setTextColor(getResources().getColor(R.color.black));
		}

		ZUtil.setTextOfEditText(edt_Jin_name, jjlxr_name);
		ZUtil.setTextOfEditText(edt_Jin_phone, jjlxr_mobile);
	}
	
	/**
	 * Hides all four occupation sections first, so exactly one is visible for 1–4 and none for any
	 * other number.
	 */
	private void changeLayoutVisiblity(int num)
	{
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
		default:
			break;
		}
	}
	/**
	 * Reads every text box, trimmed, whether or not its section is visible. Hidden sections
	 * therefore still submit whatever text they hold.
	 */
	private void reSetParamsDataBeforeSubmit()
	{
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
		// Runs only after every field has been refreshed from the views, because
		// getMapOfSearchParam reads the fields, not the views.
		doSubmit();
	}
	/**
	 * Every path of the callback closes the progress dialog and re-enables the next button that
	 * onClick disabled.
	 */
	private void doSubmit() {
		
		showProgressDialog(this, "正在上传资质信息...");
		mService.addOnlineThreeInfo(getMapOfSearchParam() , new HttpCallback<GenEntity<EntityString>>() {
			@Override
			public void success(GenEntity<EntityString> t) {
					if(t.getRetsuces()==1)
					{
						closeProgressDialog();
						Intent intent = new Intent(OnlineQianyueThreeActivity.this, WapActivity.class);
	                    intent.putExtra("title", "合同条款");
	                    intent.putExtra("isShare", false);
	                    intent.putExtra("url_only", "http://m.rental.example/qianyue/index_5.php?app=1");
	                    intent.putExtra("url_params", "&id="+t.getReqdata().getQianyue_id());
	                    // Request code 401 is matched in onActivityResult. The page gets the id
	                    // that the server reply returns, not qianyue_id.
	                    OnlineQianyueThreeActivity.this.startActivityForResult(intent, 401);
						nextBtn.setEnabled(true);
					}
					else{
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
	protected void onRestart() {
		super.onRestart();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			goback();
			break;
		case R.id.btn_next:
			// Ignores taps until the record has loaded, so the submit map is never built from
			// unloaded defaults.
			if(mOnline == null)
				break;
			// Disabled here to block repeat submissions while the request is in flight; doSubmit's
			// callbacks enable it again.
			nextBtn.setEnabled(false);
			reSetParamsDataBeforeSubmit();
			break;
		case R.id.layout_zhuangtai:
		{
			//职业状态
	        listData = BaseService.getZhiyeType();
	        // zhiyeNum is 1-based, so one is subtracted to find the currently selected entry.
	        final ListViewDialog dialog=new ListViewDialog(this, R.style.dialog_center, false,listData.get(zhiyeNum-1));
		    dialog.setTitle("请选择状态");
			dialog.setData(listData);
			dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent,
						View view, int position, long id) {
					HashMap<String, String> map = listData.get(position);
					// Stored 1-based to match changeLayoutVisiblity and the zhiye_type value sent
					// on submit.
					zhiyeNum = position+1;
					zhiyeString = map.get("name").toString();
					zhiyeType.setText(zhiyeString);
					dialog.dismiss();
					changeLayoutVisiblity(zhiyeNum);
				}
			});
			dialog.show();
			break;
		}
		case R.id.layout_zaizhi_shouru:
		{
			//在职收入
	        listData = BaseService.getShouRuList();
	        // Uses the 0-based index from fillParamsData or from an earlier pick; 0 whenever the
	        // saved name didn't match any entry.
	        final ListViewDialog dialog=new ListViewDialog(this, R.style.dialog_center, false,listData.get(zaiShouruNum));
		    dialog.setTitle("请选择收入");
			dialog.setData(listData);
			dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent,
						View view, int position, long id) {
					// Taps on the first entry are ignored and leave the dialog open, so a stored
					// index is never 0 once the user has picked in this dialog.
					if(position!=0)
					{
						HashMap<String, String> map = listData.get(position);
						zaiShouruNum = position;
						zaiShouruString = map.get("name").toString();
						txt_Zai_cpn_ru.setText(zaiShouruString);
						txt_Zai_cpn_ru.setTextColor(getResources().getColor(R.color.black));
						dialog.dismiss();
					}
				}
			});
			dialog.show();
			break;
		}
		case R.id.layout_other_shouru:
		{
			//其他收入
	        listData = BaseService.getShouRuList();
	        final ListViewDialog dialog=new ListViewDialog(this, R.style.dialog_center, false,listData.get(othShouruNum));
		    dialog.setTitle("请选择收入");
			dialog.setData(listData);
			dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent,
						View view, int position, long id) {
					if(position!=0)
					{
						HashMap<String, String> map = listData.get(position);
						othShouruNum = position;
						othShouruString = map.get("name").toString();
						txt_Oth_ru.setText(othShouruString);
						txt_Oth_ru.setTextColor(getResources().getColor(R.color.black));
						dialog.dismiss();
					}
				}
			});
			dialog.show();
			break;
		}
		case R.id.layout_hezu_xueli:
		{
			//合租人学历
	        listData = BaseService.getEducationList();
	        // Unlike the other dialogs this passes true as the third argument. Position 0 is again
	        // not selectable.
	        final ListViewDialog dialog=new ListViewDialog(this, R.style.dialog_center, true,listData.get(heXueliNum));
		    dialog.setTitle("请选择学历");
			dialog.setData(listData);
			dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent,
						View view, int position, long id) {
					if(position!=0)
					{
						HashMap<String, String> map = listData.get(position);
						heXueliNum = position;
						heXueliString = map.get("name").toString();
						txt_He_xueli.setText(heXueliString);
						txt_He_xueli.setTextColor(getResources().getColor(R.color.black));
						dialog.dismiss();
					}
				}
			});
			dialog.show();
			break;
		}
		case R.id.layout_jinji_guanxi:
		{
			//与紧急联系人关系
	        listData = BaseService.getGuanXiList();
	        // The relationship keeps no stored index, so the current entry is found again each
	        // time the dialog opens, falling back to entry 0 when the name doesn't match.
	        int num = 0;
	        for(int i = 0;i < listData.size();i++)
	        {
	        	if(listData.get(i).get("name").equals(jinGuanxiString))
	        	{
	        		num = i;
	        		break;
	        	}
	        }
	        final ListViewDialog dialog=new ListViewDialog(this, R.style.dialog_center, false,listData.get(num));
		    dialog.setTitle("请选择关系");
			dialog.setData(listData);
			dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent,
						View view, int position, long id) {
					// Only the name is stored, because the submit map sends the relationship as
					// text rather than as an index.
					if(position!=0)
					{
						HashMap<String, String> map = listData.get(position);
						jinGuanxiString = map.get("name").toString();
						txt_Jin_guanxi.setText(jinGuanxiString);
						txt_Jin_guanxi.setTextColor(getResources().getColor(R.color.black));
						dialog.dismiss();
					}				
				}
			});
			dialog.show();
			break;
		}
		default:
			break;
		}
	}
	

	/**
	 * 获取查询参数
	 */
	public HashMap<String, String> getMapOfSearchParam()
	{
		// The ids, occupant count, selection indexes and relationship are always put in the map.
		// Each free-text field is added only when non-empty, so a cleared box drops its key
		// instead of sending an empty value.
		HashMap<String, String> map = new HashMap<String,String>();
		map.put("qianyue_id", qianyue_id);
		map.put("yuyue_id", yuyue_id);
		map.put("fangjian_bianhao", fangjian_bianhao);
		map.put("zhiye_type", zhiyeNum+"");
		map.put("ruzhu_renshu", ruzhu_renshu+"");
		map.put("zaizhi_shouru", zaiShouruNum+"");
		map.put("other_shouru", othShouruNum+"");
		map.put("hzr_edu", heXueliNum+"");
		
		map.put("jjlxr_guanxi", jinGuanxiString);
		
		if(!StringHelper.isNullOrEmpty(zaizhi_company))
			map.put("zaizhi_company", zaizhi_company);
		if(!StringHelper.isNullOrEmpty(zaizhi_address))
			map.put("zaizhi_address", zaizhi_address);
		if(!StringHelper.isNullOrEmpty(zaizhi_zhiwei))
			map.put("zaizhi_zhiwei", zaizhi_zhiwei);
		
		if(!StringHelper.isNullOrEmpty(zaixiao_school))
			map.put("zaixiao_school", zaixiao_school);
		if(!StringHelper.isNullOrEmpty(zaixiao_year))
			map.put("zaixiao_year", zaixiao_year);
		if(!StringHelper.isNullOrEmpty(zaixiao_zhuanye))
			map.put("zaixiao_zhuanye", zaixiao_zhuanye);
		
		if(!StringHelper.isNullOrEmpty(biye_school))
			map.put("biye_school", biye_school);
		if(!StringHelper.isNullOrEmpty(biye_year))
			map.put("biye_year", biye_year);
		if(!StringHelper.isNullOrEmpty(biye_zhuanye))
			map.put("biye_zhuanye", biye_zhuanye);
		
		if(!StringHelper.isNullOrEmpty(other_come))
			map.put("other_come", other_come);
		
		if(!StringHelper.isNullOrEmpty(hzr_name))
			map.put("hzr_name", hzr_name);
		if(!StringHelper.isNullOrEmpty(hzr_mobile))
			map.put("hzr_mobile", hzr_mobile);
		if(!StringHelper.isNullOrEmpty(hzr_ID))
			map.put("hzr_ID", hzr_ID);
		if(!StringHelper.isNullOrEmpty(hzr_zhiye))
			map.put("hzr_zhiye", hzr_zhiye);
		
		if(!StringHelper.isNullOrEmpty(jjlxr_name))
			map.put("jjlxr_name", jjlxr_name);
		if(!StringHelper.isNullOrEmpty(jjlxr_mobile))
			map.put("jjlxr_mobile", jjlxr_mobile);
		

		return map;
	}
	
	/**
	 * Linear search by the "name" key that returns the first matching index, or 0 when nothing
	 * matches or the list is empty. Callers can't tell "not found" from a real match at index 0.
	 */
	private int getCurrentNum(ArrayList<HashMap<String, String>> data,String currentName)
	{
		int num = 0;
		for(int i = 0; i < data.size();i++)
		{
			if(data.get(i).get("name").equals(currentName))
			{
				num = i;
				break;
			}
		}
		
		return num;
	}

	/**
	 * Handles only the contract page started with code 401. Any other request code, or a result
	 * other than RESULT_OK, leaves this screen open.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 401:
			if(resultCode==RESULT_OK)
				gobackWithResult(RESULT_OK, fromIntent);
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
