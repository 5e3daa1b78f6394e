/*
 * Home screen activity: it reads the stored login id from the local database, starts a background
 * fetch of the user's server record when a connected network exists, animates the event counter,
 * and sets up the toolbar, help button and navigation drawer. The id read in onCreate must be set
 * before getData runs, because the request URL embeds it and showList compares server uid values
 * against it. getData's task hands the response to showList through the myJSON field. The drawer
 * menu launches other activities, and its dashboard, tracker and logout items first check the same
 * login table.
 */
package evdefen.uddeshah16;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.ViewDragHelper;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
  Button gamebutton, loginbutton;
  TextView tv, tv1, tv2;
  TextView counter;

  /**
   * Keys of the server's JSON: "result" names the array of records, and showList reads the name
   * and uid keys of each record.
   */
  private static final String TAG_RESULTS = "result";
  private static final String TAG_NAME = "name";
  private static final String TAG_UID = "uid";
  private static final String TAG_PHONE = "phone";
  private static final String TAG_EMAIL = "email";
  private static final String TAG_PASSWORD = "password";
  private static final String TAG_COLLEGE = "college";
  private static final String TAG_TECH = "tech";
  private static final String TAG_WORKSHOP = "workshop";
  private static final String TAG_NONTECH = "nontech";
  private static final String TAG_CHAMP = "champ";
  private static final String TAG_POINT = "point";
  /**
   * Upper-cased stored login id, or empty when the login table has no row; it is sent as the uid
   * query value and matched against server uids.
   */
  String idvalue = "";
  String event = "";
  /**
   * Raw response body, written by onPostExecute just before showList parses it.
   */
  String myJSON;
  JSONArray students = null;
  Context ctx = this;
  boolean doubleBackToExitPressedOnce = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    counter = (TextView) findViewById(R.id.counter);
    DatabaseOperations DB = new DatabaseOperations(ctx);
    // Only the first column of the first row is used; on an empty cursor getCount is 0, so idvalue
    // stays empty and no column is read.
    Cursor CR = DB.getInformation(DB);
    CR.moveToFirst();
    if (CR.getCount() > 0) {

      idvalue = CR.getString(0).toUpperCase();
    }
    CR.close();
    DB.close();
    // Without a connected active network no request is made and only a toast is shown.
    if (isNetworkAvailable()) {
      getData();
    } else {

      Toast.makeText(MainActivity.this, "NO INTERNET CONNECTION", Toast.LENGTH_SHORT).show();

    }
    Typeface face1 = Typeface.createFromAsset(getAssets(), "fonts/bebas.otf");
    counter.setTypeface(face1);

    // Counts the counter text from 0 up to 50 over 1.5 seconds.
    animateTextView(0, 50, counter);


    setSupportActionBar(toolbar);

    FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
    fab.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent open = new Intent(MainActivity.this, Help.class);
        startActivity(open);
      }
    });
    DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
    ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
            this, drawer, toolbar, R.string.navigation_drawer_open,
            R.string.navigation_drawer_close);
    drawer.setDrawerListener(toggle);
    toggle.syncState();
    // Widen the edge area from which the drawer can be swiped open
    Field mDragger = null;//mRightDragger for right obviously
    try {
      // Reflection reaches the drawer's private left-edge ViewDragHelper, so these field names
      // must match the support library's DrawerLayout internals.
      mDragger = drawer.getClass().getDeclaredField(
              "mLeftDragger");//mRightDragger for right obviously
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
    }
    mDragger.setAccessible(true);
    ViewDragHelper draggerObj = null;
    try {
      draggerObj = (ViewDragHelper) mDragger.get(drawer);
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }

    Field mEdgeSize = null;
    try {
      mEdgeSize = draggerObj.getClass().getDeclaredField("mEdgeSize");
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
    }
    mEdgeSize.setAccessible(true);
    int edge = 0;
    try {
      edge = mEdgeSize.getInt(draggerObj);
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
    // Tenfold edge width, e.g. a 20 px edge becomes 200 px, so a swipe starting anywhere within
    // that strip opens the drawer.
    int newEdgeSize = edge * 10;
    try {
      mEdgeSize.setInt(draggerObj, newEdgeSize);
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }

    NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
    navigationView.setNavigationItemSelectedListener(this);

  }

  /**
   * Animates an integer from initialValue to finalValue over 1500 ms; every frame rewrites the
   * whole text, e.g. at value 25 it shows "25+ EVENTS" above the fixed workshop line.
   */
  public void animateTextView(int initialValue, int finalValue, final TextView textview) {

    ValueAnimator valueAnimator = ValueAnimator.ofInt(initialValue, finalValue);
    valueAnimator.setDuration(1500);
    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

      public void onAnimationUpdate(ValueAnimator valueAnimator) {
        textview.setText(valueAnimator.getAnimatedValue().toString() + "+ EVENTS \n 15+ WORKSHOPS");
      }
    });
    valueAnimator.start();
  }

  @Override
  public void onBackPressed() {
    DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
    if (drawer.isDrawerOpen(GravityCompat.START)) {
      drawer.closeDrawer(GravityCompat.START);
    } else {
      super.onBackPressed();
    }

  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.main, menu);
    return true;
  }


  @Override
  public boolean onOptionsItemSelected(MenuItem item) {


    int id = item.getItemId();
    // The settings item opens the Developer screen; any other item goes to the superclass.
    if (id == R.id.action_settings) {
      Intent open = new Intent(MainActivity.this, Developer.class);
      startActivity(open);
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @SuppressWarnings("StatementWithEmptyBody")
  @Override
  public boolean onNavigationItemSelected(MenuItem item) {

    // Each drawer item id starts one activity; the dashboard, tracker and logout items decide by
    // whether the login table holds a row.
    int id = item.getItemId();
    if (id == R.id.id1) {
      Intent open = new Intent(MainActivity.this, Binario.class);
      startActivity(open);
    } else if (id == R.id.id2) {
      Intent open = new Intent(MainActivity.this, Elektronica.class);
      startActivity(open);

    } else if (id == R.id.id3) {
      Intent open = new Intent(MainActivity.this, Potentia.class);
      startActivity(open);

    } else if (id == R.id.id4) {
      Intent open = new Intent(MainActivity.this, Melange.class);
      startActivity(open);

    } else if (id == R.id.id5) {
      Intent open = new Intent(MainActivity.this, Workshops.class);
      startActivity(open);
    }  else if (id == R.id.id5_1_1) {
      Intent open = new Intent(MainActivity.this, Championship.class);
      startActivity(open);
    }else if (id == R.id.idv1) {
      Intent open = new Intent(MainActivity.this, Day1Display.class);
      startActivity(open);
    }else if (id == R.id.idv2) {
      Intent open = new Intent(MainActivity.this, Day2Display.class);
      startActivity(open);
    }
    else if (id == R.id.id11) {
      // With a stored login the dashboard gets the upper-cased id as the "id" extra; with none the
      // Login screen opens instead.
      DatabaseOperations DB = new DatabaseOperations(ctx);
      Cursor CR = DB.getInformation(DB);
      CR.moveToFirst();
      if (CR.getCount() > 0) {
        Intent open = new Intent(MainActivity.this, Dashboard2.class);

        open.putExtra("id", CR.getString(0).toUpperCase());

        startActivity(open);
      } else {
        Intent open = new Intent(MainActivity.this, Login.class);

        startActivity(open);
      }
      CR.close();
      DB.close();
    } else if (id == R.id.id11_1_1) {
      // This screen needs a stored login but receives no extra; without a login only a toast is
      // shown.
      DatabaseOperations DB = new DatabaseOperations(ctx);
      Cursor CR = DB.getInformation(DB);
      CR.moveToFirst();
      if (CR.getCount() > 0) {
        Intent open = new Intent(MainActivity.this, MainActivity2.class);

        startActivity(open);
      } else {
        Toast.makeText(MainActivity.this, "PLEASE LOG IN TO YOUR DASHBOARD", Toast.LENGTH_SHORT).show();
      }
      CR.close();
      DB.close();

    } else if (id == R.id.id11_2) {
      // Tracker2.onCreate reads the "id" extra, so it is started only when a row exists to supply
      // it.
      DatabaseOperations DB = new DatabaseOperations(ctx);
      Cursor CR = DB.getInformation(DB);
      CR.moveToFirst();
      if (CR.getCount() > 0) {
        Intent open = new Intent(MainActivity.this, Tracker2.class);

        open.putExtra("id", CR.getString(0).toUpperCase());

        startActivity(open);
      } else {
        Toast.makeText(MainActivity.this, "PLEASE LOG IN TO YOUR DASHBOARD", Toast.LENGTH_SHORT).show();
      }
      CR.close();
      DB.close();

    } else if (id == R.id.id12) {
      Intent open = new Intent(MainActivity.this, FBFilter.class);
      startActivity(open);

    } else if (id == R.id.id12_1) {
      Intent open = new Intent(MainActivity.this, About.class);
      startActivity(open);

    } else if (id == R.id.id12_2) {
      Intent open = new Intent(MainActivity.this, Contact.class);
      startActivity(open);

    } else if (id == R.id.id13) {
      DatabaseOperations DB = new DatabaseOperations(ctx);
      Cursor CR = DB.getInformation(DB);
      CR.moveToFirst();
      if (CR.getCount() > 0) {

        // Logout deletes the row keyed by the stored value as read, not upper-cased; after that
        // the login-gated items above see an empty table.
        DB.deleteInformation(DB, CR.getString(0));
        Toast.makeText(MainActivity.this, "LOGGED OUT SUCCESSFULLY", Toast.LENGTH_SHORT).show();
      }
      CR.close();
      DB.close();

    }
    // Whatever item was chosen, the drawer closes and true marks the item as handled.
    DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
    drawer.closeDrawer(GravityCompat.START);
    return true;
  }

  /**
   * Parses myJSON as an object whose "result" array holds records; each record's name and uid are
   * upper-cased, and the record whose uid equals idvalue has its name split into words on single
   * spaces.
   */
  protected void showList() {
    try {
      JSONObject jsonObj = new JSONObject(myJSON);
      students = jsonObj.getJSONArray(TAG_RESULTS);

      for (int i = 0; i < students.length(); i++) {
        JSONObject c = students.getJSONObject(i);
        String name = c.getString(TAG_NAME).toUpperCase();
        String uid = c.getString(TAG_UID).toUpperCase();

        // Both sides are upper-cased, so uid and stored id match regardless of letter case.
        if (uid.equals(idvalue)) {

          String[] namearray = name.split(" ");


        }

      }


    } catch (Exception e) {
      // Any parse error, e.g. a body that is not a JSON object or lacks "result", opens ErrorPage.
      Intent open = new Intent(MainActivity.this, ErrorPage.class);
      startActivity(open);
    }

  }

  public void getData() {
    // doInBackground runs the request off the main thread; onPostExecute runs on the main thread,
    // stores the body in myJSON and only then calls showList.
    class GetDataJSON extends AsyncTask<String, Void, String> {


      protected String doInBackground(String... params) {

        DefaultHttpClient httpclient = new DefaultHttpClient(new BasicHttpParams());
        // Uri.encode escapes the id so characters such as spaces or & cannot break the query; an
        // empty idvalue sends uid with no value.
        HttpPost httppost = new HttpPost("http://www.festapp.example/app/dashapp.php?uid=" + Uri.encode(idvalue) + "&c=1");

        httppost.setHeader("Content-type", "application/json");

        InputStream inputStream = null;
        String result = null;
        try {
          HttpResponse response = httpclient.execute(httppost);
          HttpEntity entity = response.getEntity();

          inputStream = entity.getContent();
          // json is UTF-8 by default
          BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8);
          StringBuilder sb = new StringBuilder();

          String line = null;
          while ((line = reader.readLine()) != null) {
            sb.append(line + "\n");
          }
          result = sb.toString();


        } catch (Exception e) {

          // On any request or read failure ErrorPage is opened and result stays null, which makes
          // onPostExecute skip showList.
          Intent open = new Intent(MainActivity.this, ErrorPage.class);
          startActivity(open);
        } finally {
          // Runs on success and failure alike: the stream is closed if it was opened, close errors
          // are ignored, and the client's connections are shut down.
          try {
            if (inputStream != null) inputStream.close();
          } catch (Exception squish) {
          }
          httpclient.getConnectionManager().shutdown();
        }
        return result;
      }

      @Override
      protected void onPostExecute(String result) {
        myJSON = result;

        if (result != null) showList();
      }
    }


    GetDataJSON g = new GetDataJSON();


    g.execute();
  }

  /**
   * True only when an active network exists and reports connected; a null NetworkInfo, as when
   * there is no network at all, gives false.
   */
  public boolean isNetworkAvailable() {
    ConnectivityManager connectivityManager
            = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
  }


}
