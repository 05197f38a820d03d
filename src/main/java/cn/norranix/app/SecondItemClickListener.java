package cn.norranix.app;

/** Opens the tapped article of FindActivity's second list, as the first list does. */
class SecondItemClickListener extends FindItemClickListener {
	SecondItemClickListener(FindActivity activity) {
		super(activity);
	}
}
