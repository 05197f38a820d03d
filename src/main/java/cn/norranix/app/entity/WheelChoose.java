/*
 * Drives up to five WheelView pickers inside a given layout and reads the chosen text back. The
 * constructor only stores the View; initWheelStrings must be called next to look up wheel1 to
 * wheel5 by id and fill them, otherwise every getter hits null wheel fields. A wheel whose string
 * array is null or empty is hidden and skipped by getString, which joins the selected items of the
 * remaining wheels with no separator.
 */
package cn.norranix.app.entity;

import android.view.View;

import cn.norranix.app.R;
import cn.norranix.app.adapter.StringsAdapter;
import cn.norranix.app.widget.WheelView;

public class WheelChoose {

	private View view;

	private WheelView wheel1;
	private WheelView wheel2;
	private WheelView wheel3;
	private WheelView wheel4;
	private WheelView wheel5;

	private String[] Ss1;
	private String[] Ss2;
	private String[] Ss3;
	private String[] Ss4;
	private String[] Ss5;

	/**
	 * These flags start true and are only cleared in fillWheel, recording which wheels were given
	 * data.
	 */
	private boolean hasWheel1 = true;
	private boolean hasWheel2 = true;
	private boolean hasWheel3 = true;
	private boolean hasWheel4 = true;
	private boolean hasWheel5 = true;

	public int screenheight;

	public WheelChoose(View v) {
		super();
		this.view = v;
		setView(v);
	}

	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}

	public void initWheelStrings(String[] Ss1, String[] Ss2, String[] Ss3,
			String[] Ss4, String[] Ss5) {
		wheel1 = (WheelView) view.findViewById(R.id.wheel1);
		wheel2 = (WheelView) view.findViewById(R.id.wheel2);
		wheel3 = (WheelView) view.findViewById(R.id.wheel3);
		wheel4 = (WheelView) view.findViewById(R.id.wheel4);
		wheel5 = (WheelView) view.findViewById(R.id.wheel5);
		this.Ss1 = Ss1;
		this.Ss2 = Ss2;
		this.Ss3 = Ss3;
		this.Ss4 = Ss4;
		this.Ss5 = Ss5;
		fillWheel();
	}

	/**
	 * Each wheel that has data gets a StringsAdapter over its array, an empty label and cyclic
	 * mode turned off.
	 */
	private void fillWheel() {

		if (Ss1 == null || Ss1.length == 0) {
			wheel1.setVisibility(View.GONE);
			hasWheel1 = false;
		} else {
			wheel1.setAdapter(new StringsAdapter(Ss1));
			wheel1.setLabel("");
			wheel1.setCyclic(false);
		}

		if (Ss2 == null || Ss2.length == 0) {
			wheel2.setVisibility(View.GONE);
			hasWheel2 = false;
		} else {
			wheel2.setAdapter(new StringsAdapter(Ss2));
			wheel2.setLabel("");
			wheel2.setCyclic(false);
		}

		if (Ss3 == null || Ss3.length == 0) {
			wheel3.setVisibility(View.GONE);
			hasWheel3 = false;
		} else {
			wheel3.setAdapter(new StringsAdapter(Ss3));
			wheel3.setLabel("");
			wheel3.setCyclic(false);
		}

		if (Ss4 == null || Ss4.length == 0) {
			wheel4.setVisibility(View.GONE);
			hasWheel4 = false;
		} else {
			wheel4.setAdapter(new StringsAdapter(Ss4));
			wheel4.setLabel("");
			wheel4.setCyclic(false);
		}

		if (Ss5 == null || Ss5.length == 0) {
			wheel5.setVisibility(View.GONE);
			hasWheel5 = false;
		} else {
			wheel5.setAdapter(new StringsAdapter(Ss5));
			wheel5.setLabel("");
			wheel5.setCyclic(false);
		}

		// The same size goes onto all five wheels, hidden ones included, by writing the public
		// TEXT_SIZE field directly.
		int textSize = (int) 60;

		wheel1.TEXT_SIZE = textSize;
		wheel2.TEXT_SIZE = textSize;
		wheel3.TEXT_SIZE = textSize;
		wheel4.TEXT_SIZE = textSize;
		wheel5.TEXT_SIZE = textSize;

	}

	/**
	 * With arrays {"A","B"}, empty and {"1","2"}, and the filled wheels at index 1 and 0, the
	 * hidden second wheel is skipped and the result is B1.
	 */
	public String getString() {
		StringBuffer ts = new StringBuffer();
		if (hasWheel1) {
			ts.append(Ss1[wheel1.getCurrentItem()]);
		}
		if (hasWheel2) {
			ts.append(Ss2[wheel2.getCurrentItem()]);
		}
		if (hasWheel3) {
			ts.append(Ss3[wheel3.getCurrentItem()]);
		}
		if (hasWheel4) {
			ts.append(Ss4[wheel4.getCurrentItem()]);
		}
		if (hasWheel5) {
			ts.append(Ss5[wheel5.getCurrentItem()]);
		}
		return ts.toString();
	}

	/**
	 * Unlike getString, these getters ignore the hasWheel flags and return whatever the wheel
	 * reports, even for a hidden one.
	 */
	public int getIndex1() {
		return wheel1.getCurrentItem();
	}

	public int getIndex2() {
		return wheel2.getCurrentItem();
	}

	public int getIndex3() {
		return wheel3.getCurrentItem();
	}

	public int getIndex4() {
		return wheel4.getCurrentItem();
	}

	public int getIndex5() {
		return wheel5.getCurrentItem();
	}

}
