/*
 * Shows the comment thread of one topic and lets the user post, delete and attach images. onCreate
 * reads the book, section and topic ids from the launching Intent and wires the buttons.
 * get_comment fetches the messages through UserRepo into the shared
 * AppConstants.topicmessage_List, which MessageAdapter draws and onSwiped removes from by
 * position. save_comment and Delete_comment both set AppConstants.returnpage to 1 and fetch again,
 * and onStart also fetches whenever returnpage is 1. Admin and SuperAdmin users get an edit panel
 * and see an empty thread; other users get an alert that closes the screen.
 */
package com.zenlevio.storenew;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.koushikdutta.ion.Ion;
import com.zenlevio.storenew.Helpers.AppConstants;
import com.zenlevio.storenew.Helpers.ConnectionDetector;
import com.zenlevio.storenew.Helpers.SharedPref;
import com.zenlevio.storenew.Helpers.dataEventListner;
import com.zenlevio.storenew.entities.TopicMessage;
import com.zenlevio.storenew.entities.UserRepo;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Also acts as the swipe listener for RecyclerItemTouchHelper, so left swipes on comment rows
 * arrive at onSwiped below.
 */
public class HeadingComent_Activity extends Activity implements
		RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

	private RecyclerView list_comment;

	private ImageView coment_image;
	/**
	 * A new adapter is made on each successful fetch; onSwiped sends its notifications through
	 * this field, so it must be set before any row can be swiped.
	 */
	MessageAdapter msgAdapter;
	private ProgressDialog progress, pDialog;
	/**
	 * bookid, sectionid, topicid and topicname come from the launching Intent; comment_message
	 * holds the trimmed text being sent, so that save_comment can put it back in the field if the
	 * request fails.
	 */
	String bookid = "", topicname = "", topicid = "", sectionid = "",
			comment_message = "", imagepath = "", concept_name = "";
	private ImageButton btn_back;
	private ImageView btn_camera;
	private ImageButton sendcomment;

	private EditText commentedit;
	PowerManager.WakeLock wakeLock;
	/**
	 * Display name of the keyboard's current language, worked out on each press of send and passed
	 * along with the saved comment.
	 */
	String softkeylanguage;

	private int serverResponseCode = 0;
	String upLoadServerUri = "http://203.0.113.10:906/Readers/UploadtoServer.php";
	EditText comment_que_et;
	/**
	 * Question_no and subject keep their empty defaults and are passed as they are to the save
	 * request; commentid is set by a confirmed swipe just before Delete_comment reads it.
	 */
	String Question_no = "", onclicktype = "", category = "", subject = "",
			commentid = "";
	private ImageButton btn_activity;

	Dialog alertdialogbuilder_;
	int progressweb = 0;
	LinearLayout lay_editdetails;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_topiccoment);
		getActionBar().hide();

		list_comment = (RecyclerView) findViewById(R.id.list_comment);
		final RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(
				getApplicationContext());
		list_comment.setLayoutManager(mLayoutManager);
		list_comment.setItemAnimator(new DefaultItemAnimator());

		coment_image = (ImageView) findViewById(R.id.comment_image);
		sendcomment = (ImageButton) findViewById(R.id.btn_send);
		commentedit = (EditText) findViewById(R.id.edit_comment);
		btn_back = (ImageButton) findViewById(R.id.btn_home1);
		btn_camera = (ImageView) findViewById(R.id.btn_camera);

		// Drag directions are 0 and swipes are LEFT only, so onSwiped only ever receives
		// ItemTouchHelper.LEFT from this helper.
		ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new RecyclerItemTouchHelper(
				0, ItemTouchHelper.LEFT, this);
		new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(list_comment);

		// Focus in touch mode is turned on at the first touch; returning false lets the EditText
		// still handle the touch itself.
		commentedit.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				commentedit.setFocusableInTouchMode(true);
				return false;
			}
		});

		lay_editdetails = (LinearLayout) findViewById(R.id.lay_editdetails);
		// The category stored in SharedPref, compared ignoring case, decides the edit panel: Admin
		// or SuperAdmin shows it, any other value hides it.
		if (new SharedPref(HeadingComent_Activity.this).get_category()
				.equalsIgnoreCase("SuperAdmin")
				|| new SharedPref(HeadingComent_Activity.this).get_category()
						.equalsIgnoreCase("Admin")) {
			lay_editdetails.setVisibility(View.VISIBLE);
		} else {
			lay_editdetails.setVisibility(View.GONE);
		}

		// The extras must be read before the first fetch below, because get_comment sends topicid
		// and the other ids go to the save request and to Activity_AddCaption.
		Intent intent = getIntent();
		bookid = intent.getStringExtra("Bookid");
		sectionid = intent.getStringExtra("Sectionid");
		topicid = intent.getStringExtra("Topicid");
		topicname = intent.getStringExtra("TopicName");
		TextView topic_name = (TextView) findViewById(R.id.topicname);
		topic_name.setText(topicname);

		// The camera button's listener reuses this instance, while send, fetch and delete each
		// build a new ConnectionDetector.
		final ConnectionDetector cd = new ConnectionDetector(this);

		// When offline at creation nothing is loaded and no message is shown.
		if (cd.ISCONNECTED) {
			get_comment();
		}

		final LinearLayout lay_back = (LinearLayout) findViewById(R.id.lay_back);
		lay_back.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				HeadingComent_Activity.this.finish();

			}
		});

		btn_back.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				HeadingComent_Activity.this.finish();
			}
		});

		sendcomment.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The field is cleared only when the comment is sent.
				String comment_message1 = commentedit.getText().toString();

				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

				// A subtype locale such as en_US is split at the underscore, so only the language
				// part, en, builds the Locale whose display language is sent with the comment;
				// when there is no subtype the locale string is empty.
				InputMethodSubtype ims = imm.getCurrentInputMethodSubtype();
				String localeString = ims == null ? "" : ims.getLocale();                  // en_US
				Locale locale = new Locale(localeString.split("_")[0]);
				softkeylanguage = locale.getDisplayLanguage();

				// Blank or whitespace-only input is ignored with no message. Otherwise the trimmed
				// text goes to comment_message, which save_comment sends and restores on failure.
				if (comment_message1.trim().length() != 0) {
					comment_message = comment_message1.trim();
					ConnectionDetector cd = new ConnectionDetector(
							HeadingComent_Activity.this);

					if (cd.ISCONNECTED) {

						// The field empties before the request; save_comment writes
						// comment_message back into it if the request fails.
						commentedit.setText("");
						save_comment();

					} else {
						Toast.makeText(HeadingComent_Activity.this,
								"Please make sure that you are connected to internet.",
								Toast.LENGTH_LONG).show();
					}
				}
			}
		});

		// While the field holds any character the camera button is hidden, and once it is emptied
		// the button shows again; the before and after callbacks only print lengths.
		commentedit.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {

				System.out.println("data--" + s.length());

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				System.out.println("data-111-" + s.length());
				if (s.length() > 0) {
					btn_camera.setVisibility(View.GONE);
				} else {
					btn_camera.setVisibility(View.VISIBLE);
				}

			}

			@Override
			public void afterTextChanged(Editable s) {

				System.out.println("data-22-" + s.length());

			}
		});
		btn_camera.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cd.ISCONNECTED) {
					chooseoption();
				} else {
					Toast.makeText(HeadingComent_Activity.this,
							"Please make sure that you are connected to internet.",
							Toast.LENGTH_LONG).show();
				}
			}
		});

	}

	/**
	 * Fetches the messages of topicid (the second argument is empty) under the progress dialog,
	 * replaces AppConstants.topicmessage_List with the result and builds a new adapter from it.
	 */
	private void get_comment() {
		ConnectionDetector cd = new ConnectionDetector(getApplicationContext());

		if (cd.ISCONNECTED) {
			showprogressbar(true);

			UserRepo userrepo = new UserRepo(getApplicationContext());
			userrepo.beginget_Topiccomment(new dataEventListner() {

				@Override
				public void onDataEvent(Object eventArguments, Exception e) {
					// The dialog is dismissed first on every outcome, errors included, pairing
					// with the showprogressbar(true) call above.
					showprogressbar(false);
					// On an error or a null result nothing else happens: the list keeps its
					// previous adapter and no message is shown.
					if (e == null && eventArguments != null) {

						AppConstants.topicmessage_List = (ArrayList<TopicMessage>) eventArguments;

						// A non-empty list is always shown. With zero entries Admin and SuperAdmin
						// users get an empty adapter, while other users get the alert below.
						if (AppConstants.topicmessage_List.size() > 0) {

							msgAdapter = new MessageAdapter(
									HeadingComent_Activity.this,
									AppConstants.topicmessage_List);
							list_comment.setAdapter(msgAdapter);
							// Scrolls to size - 1, so with 5 messages it goes to index 4, the last
							// row.
							list_comment
									.scrollToPosition(AppConstants.topicmessage_List
											.size() - 1);

						} else if (AppConstants.topicmessage_List.size() == 0) {

							if (new SharedPref(HeadingComent_Activity.this)
									.get_category().equalsIgnoreCase(
											"SuperAdmin")
									|| new SharedPref(
											HeadingComent_Activity.this)
											.get_category().equalsIgnoreCase(
													"Admin")) {

								msgAdapter = new MessageAdapter(
										HeadingComent_Activity.this,
										AppConstants.topicmessage_List);
								list_comment.setAdapter(msgAdapter);
								list_comment
										.scrollToPosition(AppConstants.topicmessage_List
												.size() - 1);

							} else {
								AlertDialog.Builder builder = new AlertDialog.Builder(
										HeadingComent_Activity.this);
								// Not cancelable, so back can't dismiss it; only OK closes it, and
								// OK also finishes the activity.
								builder.setCancelable(false);
								builder.setTitle("Alert");
								builder.setMessage("No Additional Resources Available");
								builder.setIcon(android.R.drawable.ic_dialog_alert);
								AlertDialog alert = builder.create();
								alert.setButton("OK",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.cancel();
												HeadingComent_Activity.this
														.finish();
											}
										});
								alert.show();

							}
						} else {

							if (!new SharedPref(HeadingComent_Activity.this)
									.get_category().equalsIgnoreCase(
											"SuperAdmin")
									&& !new SharedPref(
											HeadingComent_Activity.this)
											.get_category().equalsIgnoreCase(
													"Admin")) {

								AlertDialog.Builder builder = new AlertDialog.Builder(
										HeadingComent_Activity.this);
								builder.setCancelable(false);
								builder.setTitle("Alert");
								builder.setMessage("No Additional Resources Available");
								builder.setIcon(android.R.drawable.ic_dialog_alert);
								AlertDialog alert = builder.create();
								alert.setButton("OK",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.cancel();
												HeadingComent_Activity.this
														.finish();
											}
										});
								alert.show();
							}

						}

					}

				}
			}, topicid, "");

		} else {
			ErrorMessage("Please make sure that you are connected to internet.");
		}

	}

	/**
	 * Posts comment_message to this topic as a "Text" message. On success it sets returnpage to 1
	 * and reloads the list. On failure the text is put back in the field.
	 */
	private void save_comment() {
		ConnectionDetector cd = new ConnectionDetector(this);
		// When offline nothing is sent and no message appears here; the send button already checks
		// the connection before calling.
		if (cd.ISCONNECTED) {

			UserRepo userrepo = new UserRepo(this);
			userrepo.beginsave_TopicMessage(new dataEventListner() {

				@Override
				public void onDataEvent(Object eventArguments, Exception e) {

					if (e == null && eventArguments != null) {

						commentedit.setText("");

						String response = (String) eventArguments;
						System.out.println("response--------" + response);

						// While returnpage stays 1, onStart fetches again each time this activity
						// starts.
						AppConstants.returnpage= 1;
						progressweb = 1;
						get_comment();

					} else {
						commentedit.setText(comment_message);
						ErrorMessage("Comment not sent, please try again.");
					}

				}
			}, comment_message, sectionid, bookid, softkeylanguage,
					Question_no, subject, topicid, "", "Text", "", "");
		}

	}

	/**
	 * Deletes the comment whose id onSwiped stored in commentid. The row has already been removed
	 * from the local list, so both outcomes fetch again to match the server.
	 */
	private void Delete_comment() {
		ConnectionDetector cd = new ConnectionDetector(this);
		if (cd.ISCONNECTED) {

			UserRepo userrepo = new UserRepo(this);
			userrepo.beginDelete_topicmessage(new dataEventListner() {

				@Override
				public void onDataEvent(Object eventArguments, Exception e) {

					if (e == null && eventArguments != null) {
						String response = (String) eventArguments;
						System.out.println("response--------" + response);
						// Set to 1 as after saving, so onStart also fetches when the activity
						// starts again.
						AppConstants.returnpage= 1;

						get_comment();

					} else {
						// The row was taken off the screen; the reload shows it again.
						get_comment();
						ErrorMessage("Comment not deleted, please try again.");
					}

				}
			}, commentid);
		}

	}

	/**
	 * Holds the list it is given by reference, so a removal from AppConstants.topicmessage_List
	 * changes what it shows, and each removal needs a matching notification.
	 */
	public class MessageAdapter
			extends
			RecyclerView.Adapter<HeadingComent_Activity.MessageAdapter.MyViewHolder> {

		private final Context con;
		private final ArrayList<TopicMessage> values;

		public MessageAdapter(Context context, ArrayList<TopicMessage> val) {
			values = val;
			con = context;
		}

		@Override
		public HeadingComent_Activity.MessageAdapter.MyViewHolder onCreateViewHolder(
				ViewGroup parent, int viewType) {
			View itemView = LayoutInflater
					.from(parent.getContext())
					.inflate(R.layout.list_topicmessage, parent, false);

			return new MyViewHolder(itemView);
		}

		/**
		 * Each row layout holds two panels, lay_click for text messages and lay_img for other
		 * types; binding shows one and hides the other.
		 */
		public class MyViewHolder extends RecyclerView.ViewHolder {
			TextView text_topic, user_name, text_topicimg, user_name_img;
			LinearLayout lay_message, lay_image;
			LayoutInflater inflater;
			final ImageView images;

			public MyViewHolder(View view) {
				super(view);
				this.text_topic = (TextView) view.findViewById(R.id.text_head);
				this.text_topicimg = (TextView) view.findViewById(R.id.texthead);
				this.user_name = (TextView) view
						.findViewById(R.id.text_username);
				this.user_name_img = (TextView) view
						.findViewById(R.id.text_user_name);

				this.images = (ImageView) view.findViewById(R.id.img_upladed);
				this.lay_message = (LinearLayout) view
						.findViewById(R.id.lay_click);
				this.lay_image = (LinearLayout) view.findViewById(R.id.lay_img);

			}
		}

		@Override
		public void onBindViewHolder(HeadingComent_Activity.MessageAdapter.MyViewHolder holder, int position) {
			final TopicMessage item = values.get(position);

			// The type "TEXT", compared ignoring case, selects the text panel; any other type
			// selects the image panel.
			if (item.getTypeofMessage().equalsIgnoreCase("TEXT")
					) {
				holder.lay_message.setVisibility(View.VISIBLE);
				holder.lay_image.setVisibility(View.GONE);

				holder.text_topic.setText(item.getComment());
				// A comment that is entirely a web address is drawn in dark blue, others in black.
				if (isValidUrl(item.getComment())) {
					holder.text_topic.setTextColor(Color.parseColor("#00008B"));
				} else {
					holder.text_topic.setTextColor(Color.BLACK);
				}
				holder.user_name.setText(item.getUdUserfullname());
			} else {

				holder.lay_message.setVisibility(View.GONE);
				holder.lay_image.setVisibility(View.VISIBLE);
				holder.user_name_img.setText(item.getUdUserfullname());
				// Ion loads the image path into the view, resized to 480 px wide, and shows the
				// launcher icon while loading and on error.
				Ion.with(holder.images).placeholder(R.drawable.ic_launcher)
						.error(R.drawable.ic_launcher).resizeWidth(480)
						.load(item.getImagepath());

				holder.text_topicimg.setText(item.getComment());
				// The caption under an image is hidden when the comment is null; otherwise it is
				// coloured by the same URL test as text comments.
				if (item.getComment() != null) {
					holder.text_topicimg.setVisibility(View.VISIBLE);

					if (isValidUrl(item.getComment())) {
						holder.text_topicimg.setTextColor(Color
								.parseColor("#00008B"));
					} else {
						holder.text_topicimg.setTextColor(Color.BLACK);
					}
				} else {
					holder.text_topicimg.setVisibility(View.GONE);
				}
			}

			holder.lay_message.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (isValidUrl(item.getComment())) {

						Uri uriURL;

						if (!item.getComment().contains("http://")
								&& !item.getComment().contains("https://")) {
							uriURL = Uri.parse("https://" + item.getComment());
						} else {
							uriURL = Uri.parse(item.getComment());
						}

						Intent launchBrowser = new Intent(
								Intent.ACTION_VIEW,
								uriURL);
						startActivity(launchBrowser);
					}
				}
			});

			// Tapping an image opens Activity_ShowImages and passes the image path as an extra.
			holder.images.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					Intent imgzoom = new Intent(getApplicationContext(), Activity_ShowImages.class);
					imgzoom.putExtra("imagepath", item.getImagepath());
					startActivity(imgzoom);

				}
			});

		}

		@Override
		public int getItemCount() {
			return values.size();
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}
	}

	/**
	 * A left swipe asks for confirmation. REMOVE takes the comment out of
	 * AppConstants.topicmessage_List at the swiped position, so that list must match what the
	 * adapter shows.
	 */
	@Override
	public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, final int position) {

		// Only rows of this adapter's holder type, swiped left, get the confirmation dialog.
		if (viewHolder instanceof HeadingComent_Activity.MessageAdapter.MyViewHolder) {
			if (direction == ItemTouchHelper.LEFT) {
				//Delete Message

				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("Are you sure to delete?");
				builder.setPositiveButton("REMOVE",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								System.out
										.println("connentid------"
												+ AppConstants.topicmessage_List
														.get(position)
														.getCommentId());

								// The id is taken from the entry being removed; the adapter is
								// notified before Delete_comment runs and fetches the list again.
								commentid = AppConstants.topicmessage_List
										.remove(position).getCommentId();
								// remove the item from recycler view
								msgAdapter.notifyItemRemoved(position);
								Delete_comment();

							}
						}).setNegativeButton("CANCEL",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {

								// Redraws the swiped row, so the comment shows again.
								msgAdapter.notifyItemRangeChanged(position,
										msgAdapter.getItemCount());

							}
						}).show();

			}
		}
	}

	/**
	 * Lower-cases the text and needs the whole string to match Patterns.WEB_URL, because matches()
	 * is used instead of find(); a sentence that merely contains a link does not count.
	 */
	private boolean isValidUrl(String url) {
		Pattern p = android.util.Patterns.WEB_URL;
		Matcher m = p.matcher(url.toLowerCase());
		return m.matches();
	}

	/**
	 * Shows a non-cancelable alert whose OK only closes the dialog, unlike the empty-thread alert,
	 * whose OK also finishes the activity.
	 */
	private void ErrorMessage(String Message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				HeadingComent_Activity.this);
		builder.setCancelable(false);
		builder.setTitle("Alert");
		builder.setMessage(Message);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		AlertDialog alert = builder.create();
		alert.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();

			}
		});
		alert.show();

	}

	/**
	 * progress is assigned only when showing, and a dialog already showing is kept, so two
	 * fetches share one dialog. A call with false needs an earlier call with true.
	 */
	public void showprogressbar(Boolean IS_SHOW) {

		if (IS_SHOW) {
			if (progress == null || !progress.isShowing())
				progress = ProgressDialog.show(HeadingComent_Activity.this, "",
					"PLEASE WAIT...", true);
		} else {
			progress.dismiss();
		}

	}

	/**
	 * Shows a dialog with no title and camera, gallery and cancel buttons. Camera and gallery both
	 * close it and open Activity_AddCaption with this topic's ids, passing selectionoption "2" or
	 * "3".
	 */
	private void chooseoption() {
		final Dialog alertdialogbuilder1 = new Dialog(
				HeadingComent_Activity.this);
		alertdialogbuilder1.requestWindowFeature(Window.FEATURE_NO_TITLE);
		final WindowManager.LayoutParams wmlp = alertdialogbuilder1.getWindow()
				.getAttributes();
		alertdialogbuilder1.setContentView(R.layout.list_chooseoption);

		Button cancel = (Button) alertdialogbuilder1.findViewById(R.id.cancel);
		Button camera = (Button) alertdialogbuilder1.findViewById(R.id.camera);

		camera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertdialogbuilder1.cancel();
				Intent intentadd = new Intent(HeadingComent_Activity.this,
						Activity_AddCaption.class);
				intentadd.putExtra("Bookid", bookid);
				intentadd.putExtra("Sectionid", sectionid);
				intentadd.putExtra("Topicid", topicid);
				intentadd.putExtra("TopicName", topicname);
				intentadd.putExtra("selectionoption", "2");
				startActivity(intentadd);

			}
		});

		Button gallery = (Button) alertdialogbuilder1.findViewById(R.id.gallery);
		gallery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertdialogbuilder1.cancel();
				Intent intentadd = new Intent(HeadingComent_Activity.this,
						Activity_AddCaption.class);
				intentadd.putExtra("Bookid", bookid);
				intentadd.putExtra("Sectionid", sectionid);
				intentadd.putExtra("Topicid", topicid);
				intentadd.putExtra("TopicName", topicname);
				intentadd.putExtra("selectionoption", "3");
				startActivity(intentadd);

			}
		});

		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				alertdialogbuilder1.cancel();
			}
		});

		// The window attributes are changed after the content is set and before show; with bottom
		// gravity, y = 100 lifts the dialog 100 px above the bottom edge, at the right side.
		wmlp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
		wmlp.x = 0; // x position
		wmlp.y = 100; // y position

		alertdialogbuilder1.show();

	}

	@Override
	protected void onStart() {

		super.onStart();

		// onStart also runs right after onCreate. When returnpage is already 1 and the device is
		// connected, both start a fetch, under one progress dialog.
		if (AppConstants.returnpage == 1) {
			get_comment();
		}
	}

}
