/*
 * Shows an about-us screen with the app version name and a list of entries loaded from the server;
 * tapping an entry opens its link in one of two web view activities. init wires the views, sends
 * request type 1 through RetrofitUtils and shows the waiting overlay. The handler reads the reply
 * from the bundle keys "type", "state" and "content", hides the overlay, parses the JSON and
 * appends UsDetailItem entries to arrItems. arrItems is the one list shared by the handler, the
 * adapter and the click listener, so a list position is an index into it.
 */
package com.elvorio.wsy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvorio.wsy.items.UsDetailItem;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.selrivo.ConfigInfo;
import org.selrivo.net.CallUtils;
import org.selrivo.net.NetConfiguration;
import org.selrivo.net.RetrofitUtils;

public class AboutUsActivity extends UIBaseActivity {
	/**
	 * Starts empty, so no rows show until a successful reply; only the handler adds to it, and it
	 * calls notifyDataSetChanged after adding.
	 */
	private List<UsDetailItem> arrItems;
	private ListView listView;
	private TextView versionCodeTextView;
	private MyAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);

		init();
	}
	private void init() {
			
		// waitingBox is inherited; raising it above the other views lets it cover the list when
		// shown, and it starts hidden.
		waitingBox = (RelativeLayout) this.findViewById(R.id.section_progress);
		waitingBox.bringToFront();
		waitingBox.setVisibility(View.GONE);
		

		arrItems = new ArrayList<UsDetailItem>();
		
		findViewById(R.id.btnBack).setOnClickListener(this);
		TextView tvTitle = ((TextView) findViewById(R.id.tvTitle));
		tvTitle.setText(R.string.label_about_us);
		
		versionCodeTextView=(TextView) findViewById(R.id.version_code_aboutus_tv);
		// Concatenating with an empty string turns the returned value into text; a null value
		// would show as "null".
		versionCodeTextView.setText(""+Utils.getVersionName(this));
		
		listView=(ListView) findViewById(R.id.detail_us_lv);
		adapter = new MyAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String linkPath=arrItems.get(position).toUrl;
				Intent it;

				// scheme and host of the shop site, e.g. "https://host"
				String linkStart="https://shop.example/weixinpl/mshop/".split("/")[0]+"//"+"https://shop.example/weixinpl/mshop/".split("/")[2];
				// Trace: splitting the literal on "/" gives the scheme with its colon at index 0,
				// an empty string at index 1 from the double slash, and the host at index 2, so
				// joining 0 and 2 with "//" yields scheme plus host. The case-sensitive prefix
				// test sends any path on that host to WebviewTabPageActivity, while a link with
				// another scheme, such as http to the same host, takes the else branch.
				if(linkPath.startsWith(linkStart))
				{
					// Only links on that host also get WEB_IF_NOHOME; both branches pass the link
					// unchanged and hide all top-right controls.
					it = new Intent(mContext, WebviewTabPageActivity.class);
					it.putExtra(GlobalConst.WEB_LOAD_URL, linkPath);
					it.putExtra(GlobalConst.WEB_IF_NOHOME, true);
					it.putExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, true);
					
				}
				else
				{
					it = new Intent(mContext, webviewActivity.class);
					it.putExtra(GlobalConst.WEB_LOAD_URL, linkPath);
					it.putExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, true);
				}
				startActivity(it);
			}
			
		});
		
		// Request id 1 comes back as "type" and matches case 1 in the handler; the list fills only
		// when that reply arrives, not by the time init returns.
		CallUtils.getAboutUs aboutUsApi = RetrofitUtils.createApi(this, CallUtils.getAboutUs.class);
		RetrofitUtils.Request(mContext, 1, aboutUsApi.getCall(ConfigInfo.platformId), handler);
	
		
		// handleMessage hides this overlay first for every reply, success or failure.
		showWaitingView();

	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btnBack:
			finish();
			break;
		}
	}

	private class ViewHolder
	{
		TextView name;
	}
	 
	 private class MyAdapter extends BaseAdapter {
			private LayoutInflater mInflater;

			public MyAdapter() {
				mInflater = (LayoutInflater) AboutUsActivity.this
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			}

			@Override
			public int getCount() {
				return arrItems.size();
			}

			@Override
			public UsDetailItem getItem(int position) {
				return arrItems.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				final UsDetailItem item = getItem(position);
				ViewHolder holder;

				// A null convertView means a new row: it is inflated, given its holder and scaled
				// by AutoUtils once; a recycled row reuses the holder from its tag, and only its
				// text changes.
				if (convertView == null) {
					convertView = mInflater.inflate(R.layout.list_item_aboutusdetailes, null);
					holder = new ViewHolder();
					holder.name=(TextView)convertView.findViewById(R.id.name_aboutusdetail_tv);
					
					convertView.setTag(holder);
					AutoUtils.autoSize(convertView);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}

				holder.name.setText(""+item.title);
				
				return convertView;
			}

		}
		
	public Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// A reply that arrives while mContext is null is dropped before the overlay or the
			// list is touched.
			if (mContext == null) {
				return;
			}

			int type = -1;
			int state = NetConfiguration.NET_RESULT_OK;
			String response = "";
			JSONObject jsObj = null;

			hideWaitingView();

			type = msg.getData().getInt("type");
			state = msg.getData().getInt("state");
			response = msg.getData().getString("content");

			// A server error is kept; otherwise the body must parse as a JSON object, and any
			// exception, for example from a null or malformed body, becomes a content error. Only
			// the OK state reaches the switch.
			if (state == NetConfiguration.NET_RESULT_ERROR_SERVER) {
				state = NetConfiguration.NET_RESULT_ERROR_SERVER;
			} else {
				try {
					jsObj = new JSONObject(response);

					if (jsObj == null) {
						state = NetConfiguration.NET_RESULT_ERROR_CONTENT;
					} else {
						state = NetConfiguration.NET_RESULT_OK;
					}
				} catch (Exception e) {
					state = NetConfiguration.NET_RESULT_ERROR_CONTENT;
				}
			}

			if (state == NetConfiguration.NET_RESULT_ERROR_SERVER) {
				Toast.makeText(mContext,
						R.string.error_msg_network, Toast.LENGTH_SHORT)
						.show();
			} else if (state == NetConfiguration.NET_RESULT_ERROR_CONTENT) {
				Toast.makeText(mContext,
						R.string.error_msg_content, Toast.LENGTH_SHORT)
						.show();
			} else {
				switch (type) {
				case 1:
					try {
						String _status = jsObj.getString(GlobalConst._STATUS);
						// getString turns a numeric 1 into "1", so it still matches RESULT_OK.
						if (_status != null && _status.equals(GlobalConst.RESULT_OK)) {
							JSONArray jsA;
							jsA = jsObj.getJSONArray("aboutUsList");
							int length = jsA.length();
							for (int i = 0; i < length; i++) {
								JSONObject tempJS = jsA.getJSONObject(i);
								UsDetailItem tempItem = new UsDetailItem();
								tempItem.setPropertys(tempJS);
								// Entries are appended to the existing ones; init sends one
								// request per activity creation.
								arrItems.add(tempItem);
							}
							adapter.notifyDataSetChanged();
						}
						else {
							// If the failure reply has no message key, getString throws, and the
							// catch below shows the generic content error instead.
							String strErrorMSG = jsObj.getString(GlobalConst._MSG);
							Toast.makeText(mContext, strErrorMSG,
									Toast.LENGTH_SHORT).show();
						}
					}

					catch (JSONException e) {
						Toast.makeText(mContext,
								R.string.error_msg_content, Toast.LENGTH_SHORT)
								.show();
						e.printStackTrace();
					}

					break;
				}			
			}
		}
	};
}
