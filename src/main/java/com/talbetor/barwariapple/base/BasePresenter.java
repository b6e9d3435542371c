/*
 * Base for presenters: attachView stores the screen, fetches the shared cache and builds the HTTP
 * client and Retrofit instance with token injection, so attachView must run before any request,
 * drawer or signout call. Subclasses add their requests to disposables, and detachView cancels
 * them and drops the view. navigationDrawer builds the side menu from the cached user and routes
 * its three items to past orders, sign-out and the shop website, while the drawer footer opens the
 * studio website.
 */
package com.talbetor.barwariapple.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.talbetor.barwariapple.R;
import com.talbetor.barwariapple.activities.authentication.AuthenticationActivity;
import com.talbetor.barwariapple.activities.pastOrders.PastOrdersActivity;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.CompositeDisposable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BasePresenter<V extends BaseContract.View> implements BaseContract.Presenter<V> {

    private V view;

    /**
     * The requests under way; detachView cancels them, so no answer reaches a view that is gone.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Set in attachView; null until then.
     */
    public CacheHelper cacheHelper;
    /**
     * Rebuilt on every attachView call; null before the first.
     */
    public Retrofit retrofit;
    private Drawer drawer;

    @Override
    public final V getView() {
        return view;
    }

    @Override
    public void attachView(V view) {
        this.view = view;
        cacheHelper = CacheHelper.getInstance(MyApplication.getInstance());

        final GsonBuilder builder = new GsonBuilder();
        builder.setLenient();
        // UPPER_CAMEL_CASE maps Java field names to capitalised JSON keys both ways, e.g. a field
        // fullName is read from and written as "FullName".
        builder.setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE);

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs the headers and full bodies of every request and response, including the
        // Authorization header.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Reads may wait 40 s and writes 60 s before the call fails with a timeout.
        httpClient.readTimeout(40 * 1000, TimeUnit.MILLISECONDS);
        httpClient.writeTimeout(60 * 1000, TimeUnit.MILLISECONDS);

        // attach the stored token to every request
        httpClient.addInterceptor(chain -> {
            // Read on each request, not captured once, so a token saved or removed after
            // attachView takes effect on the next call.
            String tok= cacheHelper.getObject(Constants.TOKEN, String.class);
            if (TextUtils.isEmpty(tok)) {
                // With no token the header is still sent, as "Bearer " with nothing after it.
                tok = "";
            }

            Request request = chain.request().newBuilder()
                    .header("Content-Type", "application/json")
                    .header("Authorization", "Bearer " + tok)
                    .build();
            return chain.proceed(request);
        });

        OkHttpClient client = httpClient.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(builder.create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(Constants.BASE_URL)
                .client(client);


        retrofit = retrofitBuilder.build();


    }

    @Override
    public void detachView() {
        // clear, not dispose, leaves the container usable, so requests added after a later
        // attachView are not cancelled straight away.
        disposables.clear();
        this.view = null;
    }

    @Override
    public boolean isEmpty(String string) {
        // True for null as well as for "".
        if(TextUtils.isEmpty(string)){
            return true;
        }
        return false;
    }

    @Override
    public Drawer navigationDrawer(Activity activity) {

        // Needs a stored user: getUser() returns null when none is saved, and the getData() calls
        // here would then throw.
        AccountHeader headerResult = new AccountHeaderBuilder()
                .withActivity(activity)
                .withHeaderBackground(R.color.white)
                .addProfiles(
                        new ProfileDrawerItem()
                                .withName(cacheHelper.getUser().getData().getFullName())
                                .withEmail(cacheHelper.getUser().getData().getEmail())
                                .withIcon(activity.getResources().getDrawable(R.drawable.holder_vinegar))


                )
                .withTextColor(activity.getResources().getColor(R.color.black))
                .withOnAccountHeaderListener((view, profile, current) -> {
                    // false if you have not consumed the event and it should close the drawer
                    return false;
                })
                .build();

        // Inflated with no parent; the drawer places it as a sticky footer, and a click on it
        // opens the studio website.
        ViewGroup container = (ViewGroup) ((LayoutInflater) MyApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.footer, null);
        ImageView imageView =   new ImageView(MyApplication.getInstance());
        imageView.setImageResource(R.drawable.powered);

        container.setOnClickListener(v -> {
            openTalbetor(activity);
        });



        // The click handler does not read these identifiers; it switches on position instead.
        PrimaryDrawerItem signout  = new PrimaryDrawerItem().withIdentifier(1).withName(R.string.signout).withTextColor(activity.getResources().getColor(R.color.black)).withIcon(R.drawable.ic_signout);
        PrimaryDrawerItem past_orders = new PrimaryDrawerItem().withIdentifier(2).withName(R.string.orders).withTextColor(activity.getResources().getColor(R.color.black)).withIcon(R.drawable.ic_shopping);
        PrimaryDrawerItem barwari = new PrimaryDrawerItem().withIdentifier(3).withName(R.string.website).withTextColor(activity.getResources().getColor(R.color.black)).withIcon(R.drawable.ic_web);

//create the drawer and remember the `Drawer` result object
        drawer = new DrawerBuilder()
                .withStickyFooter(container)
                .withAccountHeader(headerResult)
                .withActivity(activity)
                .withAccountHeader(headerResult)
                .addDrawerItems(
                        past_orders,
                        signout,barwari
                )
                .withOnDrawerItemClickListener((view, position, drawerItem) -> {
                    // Positions follow the order the items are added, starting at 1, so 1 is past
                    // orders, 2 sign-out and 3 the website; reordering addDrawerItems changes
                    // which action runs.
                    switch (position) {
                        case 1:
                            openPastOrdersActivity(activity);
                            break;
                        case 2:
                            signout(activity);
                            break;
                        case 3:
                            openBarwariWebSite(activity);
                            break;
                    }
                    // Returning true marks the click as consumed, which keeps the drawer from
                    // closing on its own.
                    return true;
                })
                .build();
        return drawer;
    }

    private void openBarwariWebSite(Activity activity) {
        String url = Constants.BARWARI;
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        activity.startActivity(i);
    }

    public void signout(final Activity activity) {
        // Each removeObject commits at once, so the user, token and email are gone before the
        // login screen starts, and the interceptor then sends an empty token.
        cacheHelper.removeObject(Constants.USER);
        cacheHelper.removeObject(Constants.TOKEN);
        cacheHelper.removeObject(Constants.USER_EMAIL);
        activity.startActivity(AuthenticationActivity.createIntent());
    }
    public void openPastOrdersActivity(Activity activity) {
        activity.startActivity(new Intent(activity, PastOrdersActivity.class));
    }

    public void openTalbetor(Activity activity) {
        String url = Constants.TALBETOR;
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        activity.startActivity(i);
    }
}
