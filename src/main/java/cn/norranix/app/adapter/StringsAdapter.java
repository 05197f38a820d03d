/*
 * Exposes a fixed string array to a wheel picker through WheelAdapter, by index.
 */
package cn.norranix.app.adapter;

public class StringsAdapter implements WheelAdapter {
	// items
    private  String[] unitString;
    // format
    private String format;
    /**
     * Constructor
     * @param unitString the array of string that represent items
     */
    public StringsAdapter(String[] unitString) {
        this.unitString = unitString;
    }

    @Override
    public String getItem(int index) {
        String s = null;
        // Indexes outside 0 to length minus 1 return null instead of throwing.
        if (index >= 0 && index < getItemsCount()) {
            s = unitString[index];
        }
        return s;
    }

	@Override
	public int getItemsCount() {
		return unitString.length;
	}

	@Override
	public int getMaximumLength() {
		// Always reports 0 as the maximum length, whatever the strings hold.
		return 0;
	}
}
