/*
 * Shows a tossed news item's readers in a full-screen dialog, or an empty-state prompt to share
 * the app when it has none. newInstance stores the activity, news and presenter and computes
 * hasTossReaders. onCreateView inflates, registers on EventBus, binds views, builds the layout and
 * starts loadTossFeedback. That posts LoadTossReaderList; onEventAsync loads contacts off the main
 * thread and posts TossReaderListLoaded. onEventMainThread rebuilds the layout and hands the
 * contacts to the adapter, which compares them with its current rows in background tasks. Most
 * methods first ask getPatch for a replacement and, if one is returned, run it and skip their own
 * body.
 */
package com.lorvetro.app.ui.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvetro.app.R;
import com.lorvetro.app.analytics.AnalyticsManager;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.DataManager;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.events.LoadTossReaderList;
import com.lorvetro.app.events.TossReaderListLoaded;
import com.lorvetro.app.interfaces.SwipeTouchActionInterface;
import com.lorvetro.app.models.contact.Contact;
import com.lorvetro.app.models.contact.ContactType;
import com.lorvetro.app.models.contact.PhoneContact;
import com.lorvetro.app.network.models.broadcast.TossFeedbackResponse;
import com.lorvetro.app.ui.cardpresenters.NewsCardPresenter;
import com.lorvetro.app.ui.customviews.app_recycler_view.AppRecyclerView;
import com.lorvetro.app.ui.listeners.SwipeTouchListener;
import com.lorvetro.app.utils.ContactUtils;
import com.lorvetro.app.utils.IntentHelper;
import com.lorvetro.app.utils.StringUtils;
import com.lorvetro.app.utils.UIUtils;
import com.lorvetro.app.utils.Utilities;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import io.hansel.pebbletracesdk.HanselCrashReporter;
import io.hansel.pebbletracesdk.annotations.HanselInclude;
import io.hansel.pebbletracesdk.codepatch.Conversions;
import io.hansel.pebbletracesdk.codepatch.PatchJoinPoint;
import io.hansel.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import nis_main_db.News;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@HanselInclude
public class TossListFragment extends DialogFragment {

	@BindView
	RelativeLayout containerLayout;

	@BindView
	AppRecyclerView receiverRecyclerView;

	@BindView
	TextView title;

	@BindView
	View shareButton;

	@BindView
	View backArrow;

	/**
	 * layoutTossEmpty and layoutTossReader are shown one at a time; setupViews makes exactly one
	 * of them VISIBLE and the other GONE.
	 */
	@BindView
	View layoutTossEmpty;

	@BindView
	View layoutTossReader;

	/**
	 * Empty-state text built from the friends count in setupViews.
	 */
	@BindView
	TextView message;

	/**
	 * The three injected managers stay null until onCreate runs the app component's inject, so
	 * nothing may use them before onCreate.
	 */
	@Inject
	DataManager dataManager;
	@Inject
	PreferenceManager preferenceManager;

	@Inject
	AnalyticsManager analyticsManager;

	private Unbinder unbinder;

	/**
	 * Set only by newInstance; used for the adapter, the swipe listener and the share intent
	 * rather than getActivity().
	 */
	private AppCompatActivity activity;

	/**
	 * News item whose readers are listed; the adapter's setContacts writes the new reader count
	 * back into it.
	 */
	News news;

	/**
	 * True when the news item's toss reader count is above 0; it picks the layout in setupViews.
	 */
	private boolean hasTossReaders;
	NewsCardPresenter newsCardPresenter;
	private MyRecyclerAdapter adapter;
	/**
	 * Kept so setupViews can make the inflated root focusable on every rebuild.
	 */
	View rootView;

	public static TossListFragment newInstance(AppCompatActivity activity, News news, NewsCardPresenter newsCardPresenter) {
		// getPatch looks up a patch by class, key and parameter types, so the key "a" here, with
		// three types, is separate from the other "a" keys below that take other types; a returned
		// patch builds the fragment instead.
		Patch patch = HanselCrashReporter.getPatch(TossListFragment.class, "a",  AppCompatActivity.class,  News.class,  NewsCardPresenter.class );
		if (patch != null) {
			return (TossListFragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Class<TossListFragment>) TossListFragment.class).setArguments(new Object[]{activity, news, newsCardPresenter}).toPatchJoinPoint());
		}
		final TossListFragment tossListFragment = new TossListFragment();
		// Fields are assigned directly on the new instance, and updateReaderState reads news at
		// once, so news must be non-null when this factory is used.
		tossListFragment.activity = activity;
		tossListFragment.news = news;
		tossListFragment.newsCardPresenter = newsCardPresenter;
		tossListFragment.updateReaderState(news);
		return tossListFragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		Patch patch = HanselCrashReporter.getPatch(TossListFragment.class, "onCreate",  Bundle.class );
		if (patch != null) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState}).toPatchJoinPoint());
			return;
		}
		super.onCreate(savedInstanceState);
		// Injection happens here, before onCreateView, because setupViews reads preferenceManager.
		InShortsApp.getInstance().getAppComponent().inject(this);
	}

	@Override
	public void onStart() {
		Patch patch = HanselCrashReporter.getPatch(TossListFragment.class, "onStart",  null );
		if (patch != null) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
			return;
		}
		super.onStart();
		try {
			// Stretches the dialog window to fill the screen; any exception, such as from a null
			// dialog or window, is swallowed so the fragment still starts at its default size.
			getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}catch (Exception ignored){

		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Patch patch = HanselCrashReporter.getPatch(TossListFragment.class, "onCreateView",  LayoutInflater.class,  ViewGroup.class,  Bundle.class );
		if (patch != null) {
			return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
		}
		rootView = inflater.inflate(R.layout.fragment_toss_list, container, false);
		// Registration comes before loadTossFeedback because that method posts LoadTossReaderList,
		// which this same fragment handles; posting first would reach no subscriber here.
		EventBus.getDefault().register(this);
		// Views are bound before setupViews, which touches them, and the returned unbinder is
		// released in onDestroyView.
		unbinder = ButterKnife.bind(this, rootView);
		setupViews();
		loadTossFeedback();
		return rootView;
	}

	private void updateReaderState(News news) {
		Patch patch = HanselCrashReporter.getPatch(TossListFragment.class, "a",  News.class );
		if (patch != null) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{news}).toPatchJoinPoint());
			return;
		}
		// Utilities.valueOrDefault is given 0 as the fallback; for example a count of 3 sets the
		// flag, while 0 clears it.
		if (Utilities.valueOrDefault(news.getTossReaderCount(), 0) > 0) {
			hasTossReaders = true;
		} else {
			hasTossReaders = false;
		}
	}

	private void setupViews() {
		Patch patch = HanselCrashReporter.getPatch(TossListFragment.class, "b",  null );
		if (patch != null) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
			return;
		}
		// A new adapter is made on every call, including the rebuild from onEventMainThread, so
		// the contacts that follow go to a fresh, empty adapter.
		adapter = new MyRecyclerAdapter(activity);
		if (!hasTossReaders) {
			layoutTossEmpty.setVisibility(View.VISIBLE);
			layoutTossReader.setVisibility(View.GONE);
			// The friends count chooses the heading: 0 or less gives the no-friends heading, while
			// for example 5 gives the few-friends heading; the count also feeds the message text.
			int contactNumber = preferenceManager.getFriendsCount();
			message.setText(Utilities.getTossEmptyMessage(contactNumber));
			if (contactNumber <= 0) {
				title.setText(StringUtils.getString(getActivity(), R.string.toss_feedback_empty_list_heading_for_no_friends));
			} else {
				title.setText(StringUtils.getString(getActivity(), R.string.toss_feedback_empty_list_heading_for_few_friends));
			}
		} else {
			layoutTossEmpty.setVisibility(View.GONE);
			layoutTossReader.setVisibility(View.VISIBLE);
			title.setText(StringUtils.getString(getActivity(), R.string.toss_feedback_list_heading));
			// The recycler view gets its layout manager and adapter only in the readers branch; in
			// the empty branch the new adapter stays unattached.
			receiverRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
			receiverRecyclerView.setAdapter(adapter);
		}
		rootView.setFocusableInTouchMode(true);
		rootView.requestFocus();
		// Swiping down on the container closes the dialog; left and right swipes do nothing unless
		// a patch is found for them.
		containerLayout.setOnTouchListener(new SwipeTouchListener(activity, new SwipeTouchActionInterface() {
			@Override
			public void onSwipeDown() {
				// getClass() here is the anonymous listener class, so its patches are keyed "a",
				// "b" and "c" on that class rather than on the fragment.
				Patch patch = HanselCrashReporter.getPatch(getClass(), "a",  null );
				if (patch != null) {
					patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
					return;
				}
				dismissFragment();
			}

			@Override
			public void onSwipeLeft() {
				Patch patch = HanselCrashReporter.getPatch(getClass(), "b",  null );
				if (patch != null) {
					patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
					return;
				}
			}

			@Override
			public void onSwipeRight() {
				Patch patch = HanselCrashReporter.getPatch(getClass(), "c",  null );
				if (patch != null) {
					patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
					return;
				}
			}
		}));
	}

	@OnClick
	public void backArrowClicked(View view) {
		Patch patch = HanselCrashReporter.getPatch(TossListFragment.class, "backArrowClicked",  View.class );
		if (patch != null) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
			return;
		}
		// Back arrow, swipe down and the share button all close the dialog through
		// dismissFragment.
		dismissFragment();
	}


	void dismissFragment() {
		// Key "a" with no parameter types, told apart from updateReaderState's "a" only by the
		// parameter list.
		Patch patch = HanselCrashReporter.getPatch(TossListFragment.class, "a",  null );
		if (patch != null) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
			return;
		}
		dismiss();
	}


	@OnClick
	public void shareButtonClicked(View view) {
		Patch patch = HanselCrashReporter.getPatch(TossListFragment.class, "shareButtonClicked",  View.class );
		if (patch != null) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
			return;
		}
		// Order: record that the app was shared, send two analytics events, close the dialog, then
		// start the share intent with the stored activity.
		preferenceManager.markAppShared();
		// news may be null here, as loadTossFeedback also allows, in which case a null id is
		// tracked.
		analyticsManager.trackTossShare(news == null ? null : news.getNewsId());
		analyticsManager.trackAppShare("toss_empty_card");
		dismissFragment();
		IntentHelper.shareApp(activity, preferenceManager);
	}

	@Override
	public void onDestroyView() {
		Patch patch = HanselCrashReporter.getPatch(TossListFragment.class, "onDestroyView",  null );
		if (patch != null) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
			return;
		}
		super.onDestroyView();
		// Unregistering stops further reader events reaching a fragment whose views are gone, and
		// unbind nulls the bound views; a second unbind on the same binding would throw.
		EventBus.getDefault().unregister(this);
		unbinder.unbind();
	}


	public void onEventAsync(LoadTossReaderList event) {
		Patch patch = HanselCrashReporter.getPatch(TossListFragment.class, "onEventAsync",  LoadTossReaderList.class );
		if (patch != null) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{event}).toPatchJoinPoint());
			return;
		}
		// EventBus runs onEventAsync handlers on a background thread, so getTossReaders stays off
		// the main thread; the result goes back through a new event.
		List<Contact> contacts = dataManager.getTossReaders(event.newsId);
		EventBus.getDefault().post(new TossReaderListLoaded(contacts));
	}

	public void onEventMainThread(TossReaderListLoaded event) {
		Patch patch = HanselCrashReporter.getPatch(TossListFragment.class, "onEventMainThread",  TossReaderListLoaded.class );
		if (patch != null) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{event}).toPatchJoinPoint());
			return;
		}
		// The flag is recomputed from news, whose count setContacts may have updated since the
		// last round, and the whole layout is rebuilt before the new contacts arrive.
		updateReaderState(news);
		setupViews();
		// The fresh adapter starts empty, so for example two contacts compare unequal and are
		// shown with the count set to 2, while an empty list compares equal and nothing changes.
		adapter.setContacts(event.contacts);
	}

	/**
	 * Does nothing without a news item. Otherwise it asks for the reader list at once, without
	 * waiting for the network, then sends toss feedback for this one item; once the response has
	 * been applied it asks for the list again.
	 */
	private void loadTossFeedback() {
		Patch patch = HanselCrashReporter.getPatch(TossListFragment.class, "c",  null );
		if (patch != null) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
			return;
		}
		if (news == null) {
			return;
		}
		// One-item list holding this news, shared by sendTossFeedback and
		// applyTossFeedbackResponse.
		final List<News> newsList = new ArrayList<>();
		EventBus.getDefault().post(new LoadTossReaderList(news.getNewsId()));
		newsList.add(news);
		dataManager.sendTossFeedback(newsList, new Callback<TossFeedbackResponse>() {
			@Override
			public void onResponse(Call<TossFeedbackResponse> call, final Response<TossFeedbackResponse> response) {
				Patch patch = HanselCrashReporter.getPatch(getClass(), "a",  Call.class,  Response.class );
				if (patch != null) {
					patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, response}).toPatchJoinPoint());
					return;
				}
				new AsyncTask<Void, Void, Void>() {
					@Override
					protected Void doInBackground(Void... params) {
						Patch patch = HanselCrashReporter.getPatch(getClass(), "doInBackground",  Object[].class );
						if (patch != null) {
							return (Void) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{params}).toPatchJoinPoint());
						}
						// Patches may target either the untyped override or the typed implementation
						Patch implPatch = HanselCrashReporter.getPatch(getClass(), "a",  Void[].class );
						if (implPatch != null) {
							return (Void) implPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(implPatch.getClassForPatch()).setMethod(implPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{params}).toPatchJoinPoint());
						}
						// The response is applied in doInBackground, off the main thread, and the
						// reload below runs only after it finishes.
						dataManager.applyTossFeedbackResponse(newsList, response);
						return null;
					}

					@Override
					protected void onPostExecute(Void aVoid) {
						Patch patch = HanselCrashReporter.getPatch(getClass(), "onPostExecute",  Object.class );
						if (patch != null) {
							patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{aVoid}).toPatchJoinPoint());
							return;
						}
						Patch implPatch = HanselCrashReporter.getPatch(getClass(), "a",  Void.class );
						if (implPatch != null) {
							implPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(implPatch.getClassForPatch()).setMethod(implPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{aVoid}).toPatchJoinPoint());
							return;
						}
						super.onPostExecute(aVoid);
						// Second reader request, so the list reflects the feedback response just
						// stored.
						EventBus.getDefault().post(new LoadTossReaderList(news.getNewsId()));
					}
				}.execute();
			}

			@Override
			public void onFailure(Call<TossFeedbackResponse> call, Throwable t) {
				// Apart from a patch, a failed call does nothing, and the list from the first
				// request stays on screen.
				Patch patch = HanselCrashReporter.getPatch(getClass(), "a",  Call.class,  Throwable.class );
				if (patch != null) {
					patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, t}).toPatchJoinPoint());
					return;
				}
			}
		});
	}


	@HanselInclude
	private class MyRecyclerAdapter extends RecyclerView.Adapter {

		/**
		 * Starts empty and is replaced by setContacts; bindContact indexes into it by adapter
		 * position.
		 */
		List<Contact> contacts = new ArrayList<>();

		public MyRecyclerAdapter(Context context) {

		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			Patch patch = HanselCrashReporter.getPatch(TossListFragment.MyRecyclerAdapter.class, "onCreateViewHolder",  ViewGroup.class,  int.class );
			if (patch != null) {
				return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, viewType}).toPatchJoinPoint());
			}
			// Creation is split into inflateViewHolder so that it carries its own patch key "a"
			// with ViewGroup and int.
			return inflateViewHolder(parent, viewType);
		}

		public CustomViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
			Patch patch = HanselCrashReporter.getPatch(TossListFragment.MyRecyclerAdapter.class, "a",  ViewGroup.class,  int.class );
			if (patch != null) {
				return (TossListFragment.CustomViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{parent, viewType}).toPatchJoinPoint());
			}
			View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.toss_reader_list_item, null);
			CustomViewHolder viewHolder = new CustomViewHolder(v1);
			return viewHolder;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			Patch patch = HanselCrashReporter.getPatch(TossListFragment.MyRecyclerAdapter.class, "onBindViewHolder",  RecyclerView.ViewHolder.class,  int.class );
			if (patch != null) {
				patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, position}).toPatchJoinPoint());
				return;
			}
			bindContact((CustomViewHolder) holder, position);
		}

		public void bindContact(final CustomViewHolder holder, int position) {
			Patch patch = HanselCrashReporter.getPatch(TossListFragment.MyRecyclerAdapter.class, "a",  TossListFragment.CustomViewHolder.class,  int.class );
			if (patch != null) {
				patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{holder, position}).toPatchJoinPoint());
				return;
			}
			// The holder reads the contact at this position; every value the background task needs
			// is copied into final locals first.
			final Contact contact = contacts.get(position);
			final ContactType type = contact.getType();
			final String name = contact.getName();
			final String number = contact.getKey();
			final boolean isPhoneContact = type == ContactType.PHONE;
			final boolean isFacebookContact = type == ContactType.FACEBOOK;
			// 64 dp in pixels, rounded: density 2.0 gives 128.5, cast to 128; density 1.5 gives
			// 96.5, cast to 96.
			final int maxSizeInPx = (int) (64 * InShortsApp.getDensity() + 0.5f);
			// Reset because a recycled holder may have had the letter hidden by an earlier image
			// load.
			holder.contactNameFirstLetter.setVisibility(View.VISIBLE);
			holder.contactImage.setVisibility(View.VISIBLE);
			// The tag records which contact this holder now shows; onPostExecute compares it to
			// drop results meant for a holder that has since been rebound.
			holder.itemView.setTag(contact);
			if (!TextUtils.isEmpty(name)) {
				holder.contactName.setText(name);
			} else {
				holder.contactName.setText("");
			}
			// Any type other than PHONE, not only FACEBOOK, shows the literal label "Facebook"
			// instead of a number.
			if (isPhoneContact) {
				holder.contactNumber.setText(number);
			} else {
				holder.contactNumber.setText("Facebook");
			}
			// The image address is worked out on a background thread: a PHONE contact uses
			// ContactUtils.getContactUri with its contact id (cast to PhoneContact), a FACEBOOK
			// contact a Graph picture address built from its key at 75 by 75, and any other type
			// gets null.
			new AsyncTask<Void, Void, String>() {

				@Override
				protected String doInBackground(Void... params) {
					Patch patch = HanselCrashReporter.getPatch(getClass(), "doInBackground",  Object[].class );
					if (patch != null) {
						return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{params}).toPatchJoinPoint());
					}
					Patch implPatch = HanselCrashReporter.getPatch(getClass(), "a",  Void[].class );
					if (implPatch != null) {
						return (String) implPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(implPatch.getClassForPatch()).setMethod(implPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{params}).toPatchJoinPoint());
					}
					String contactImageUrl = null;
					if (isPhoneContact) {
						contactImageUrl = ContactUtils.getContactUri(((PhoneContact) contact).getContactId());
					} else if (isFacebookContact) {
						contactImageUrl = "http://graph.facebook.com/" + contact.getKey() + "/picture?width=75&height=75";
					}
					return contactImageUrl;
				}

				@Override
				protected void onPostExecute(String s) {
					Patch patch = HanselCrashReporter.getPatch(getClass(), "onPostExecute",  Object.class );
					if (patch != null) {
						patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{s}).toPatchJoinPoint());
						return;
					}
					Patch implPatch = HanselCrashReporter.getPatch(getClass(), "a",  String.class );
					if (implPatch != null) {
						implPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(implPatch.getClassForPatch()).setMethod(implPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{s}).toPatchJoinPoint());
						return;
					}
					super.onPostExecute(s);
					// Reference check: if the holder was rebound to another contact while the task
					// ran, this result is discarded.
					if (holder.itemView.getTag() != contact) {
						return;
					}
					// First character of the name as a placeholder, for example "Ravi" gives "R";
					// an empty or null name gives an empty string.
					holder.contactNameFirstLetter.setText(TextUtils.isEmpty(name) ? "" : name.substring(0, 1));
					// Coloured background derived from the name, sized maxSizeInPx.
					holder.contactImageBackground.setImageBitmap(Utilities.createColorBitmap(Utilities.getColorForName(contact.getName()), maxSizeInPx));

					// With a null or empty address no image is loaded and the letter placeholder
					// stays.
					if (!TextUtils.isEmpty(s)) {
						ImageLoader.getInstance().displayImage(s, holder.contactImage, new SimpleImageLoadingListener() {
							@Override
							public void onLoadingCancelled(String imageUri, View view) {
								Patch patch = HanselCrashReporter.getPatch(getClass(), "onLoadingCancelled",  String.class,  View.class );
								if (patch != null) {
									patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{imageUri, view}).toPatchJoinPoint());
									return;
								}
								// Cancelled and failed loads only call super, so the letter
								// placeholder stays visible.
								super.onLoadingCancelled(imageUri, view);
							}

							@Override
							public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
								Patch patch = HanselCrashReporter.getPatch(getClass(), "onLoadingFailed",  String.class,  View.class,  FailReason.class );
								if (patch != null) {
									patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{imageUri, view, failReason}).toPatchJoinPoint());
									return;
								}
								super.onLoadingFailed(imageUri, view, failReason);
							}

							@Override
							public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
								Patch patch = HanselCrashReporter.getPatch(getClass(), "onLoadingComplete",  String.class,  View.class,  Bitmap.class );
								if (patch != null) {
									patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{imageUri, view, loadedImage}).toPatchJoinPoint());
									return;
								}
								super.onLoadingComplete(imageUri, view, loadedImage);
								// On success the letter fades out and the photo fades in, then the
								// final visibilities are set outright.
								UIUtils.fadeOut(holder.contactNameFirstLetter);
								UIUtils.fadeIn(holder.contactImage);
								holder.contactNameFirstLetter.setVisibility(View.GONE);
								holder.contactImage.setVisibility(View.VISIBLE);
							}
						});
					}
				}
			}.execute();
		}

		@Override
		public int getItemCount() {
			Patch patch = HanselCrashReporter.getPatch(TossListFragment.MyRecyclerAdapter.class, "getItemCount",  null );
			if (patch != null) {
				return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
			}
			// A null list counts as zero rows.
			return contacts == null ? 0 : contacts.size();
		}


		public void setContacts(final List<Contact> newContacts) {
			Patch patch = HanselCrashReporter.getPatch(TossListFragment.MyRecyclerAdapter.class, "a",  List.class );
			if (patch != null) {
				patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{newContacts}).toPatchJoinPoint());
				return;
			}
			// doInBackground sorts both the current and the new list in place by name and then
			// compares them with equals, so order does not matter: for example current [B, A] and
			// new [A, B] both become [A, B] and count as the same.
			new AsyncTask<Void, Void, Boolean>() {
				@Override
				protected Boolean doInBackground(Void... params) {
					Patch patch = HanselCrashReporter.getPatch(getClass(), "doInBackground",  Object[].class );
					if (patch != null) {
						return (Boolean) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{params}).toPatchJoinPoint());
					}
					Patch implPatch = HanselCrashReporter.getPatch(getClass(), "a",  Void[].class );
					if (implPatch != null) {
						return (Boolean) implPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(implPatch.getClassForPatch()).setMethod(implPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{params}).toPatchJoinPoint());
					}
					Collections.sort(contacts, new ContactListComparator());
					Collections.sort(newContacts, new ContactListComparator());
					return contacts.equals(newContacts);
				}

				@Override
				protected void onPostExecute(Boolean sameContacts) {
					Patch patch = HanselCrashReporter.getPatch(getClass(), "onPostExecute",  Object.class );
					if (patch != null) {
						patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{sameContacts}).toPatchJoinPoint());
						return;
					}
					Patch implPatch = HanselCrashReporter.getPatch(getClass(), "a",  Boolean.class );
					if (implPatch != null) {
						implPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(implPatch.getClassForPatch()).setMethod(implPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{sameContacts}).toPatchJoinPoint());
						return;
					}
					super.onPostExecute(sameContacts);
					// Only a changed list updates the news item's reader count, releases the card
					// presenter and replaces the rows; an equal list leaves the adapter untouched.
					if (!sameContacts) {
						news.setTossReaderCount(newContacts.size());
						newsCardPresenter.release();
						contacts = newContacts;
						new AsyncTask<Void, Void, Void>() {
							@Override
							protected Void doInBackground(Void... params) {
								Patch patch = HanselCrashReporter.getPatch(getClass(), "doInBackground",  Object[].class );
								if (patch != null) {
									return (Void) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{params}).toPatchJoinPoint());
								}
								Patch implPatch = HanselCrashReporter.getPatch(getClass(), "a",  Void[].class );
								if (implPatch != null) {
									return (Void) implPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(implPatch.getClassForPatch()).setMethod(implPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{params}).toPatchJoinPoint());
								}
								// newContacts is now also the adapter's list, so it is sorted by
								// name once more before the rows are redrawn.
								Collections.sort(newContacts, new ContactListComparator());
								return null;
							}

							@Override
							protected void onPostExecute(Void aVoid) {
								Patch patch = HanselCrashReporter.getPatch(getClass(), "onPostExecute",  Object.class );
								if (patch != null) {
									patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{aVoid}).toPatchJoinPoint());
									return;
								}
								Patch implPatch = HanselCrashReporter.getPatch(getClass(), "a",  Void.class );
								if (implPatch != null) {
									implPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(implPatch.getClassForPatch()).setMethod(implPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{aVoid}).toPatchJoinPoint());
									return;
								}
								super.onPostExecute(aVoid);
								// Redraws every row, since the whole list was replaced.
								notifyDataSetChanged();
							}
						}.execute();
					}
				}
			}.execute();
		}
	}


	
	public static class CustomViewHolder extends RecyclerView.ViewHolder {
		@BindView
		View contactImageContainer;

		@BindView
		TextView contactName;

		@BindView
		TextView contactNumber;

		@BindView
		TextView contactNameFirstLetter;

		@BindView
		ImageView contactImageBackground;

		@BindView
		CircleImageView contactImage;

		public CustomViewHolder(View itemView) {
			super(itemView);
			// Fields are filled by the generated CustomViewHolder binding; the Unbinder returned
			// here is not kept.
			ButterKnife.bind(this, itemView);
		}
	}

	@HanselInclude
	static class ContactListComparator implements Comparator {

		@Override
		public int compare(Object lhs, Object rhs) {
			Patch patch = HanselCrashReporter.getPatch(TossListFragment.ContactListComparator.class, "compare",  Object.class,  Object.class );
			if (patch != null) {
				return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{lhs, rhs}).toPatchJoinPoint()));
			}
			// Both arguments must be Contact instances; anything else makes the cast throw
			// ClassCastException.
			return compareByName((Contact) lhs, (Contact) rhs);
		}

		public int compareByName(Contact lhs, Contact rhs) {
			Patch patch = HanselCrashReporter.getPatch(TossListFragment.ContactListComparator.class, "a",  Contact.class,  Contact.class );
			if (patch != null) {
				return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{lhs, rhs}).toPatchJoinPoint()));
			}
			// The left-hand name must be non-null; compareToIgnoreCase orders the two names
			// ignoring letter case.
			return lhs.getName().compareToIgnoreCase(rhs.getName());
		}
	}
}
