/*
 * Lists a user's event check-ins. onCreate takes the upper-cased id from the "id" extra, applies
 * the bebas font and, when a network is connected, starts getData. Its background task fetches
 * records for that id and stores the body in myJSON. showList then parses the "result" array,
 * turns each event code into a name with selectEventName, reformats each full timestamp and writes
 * all entries into one text view. The activity must be started with an "id" string extra, as
 * MainActivity does for its tracker item.
 */
package evdefen.uddeshah16;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.json.JSONArray;
import org.json.JSONObject;

public class Tracker2 extends AppCompatActivity {
  TextView tv, disp;
  /**
   * Keys of each check-in record; "result" names the array holding them.
   */
  private static final String TAG_EVENT = "event";
  private static final String TAG_UID = "uid";
  private static final String TAG_TIME = "time";
 private static final String TAG_RESULTS = "result";
 /**
  * Response body set by onPostExecute right before showList reads it.
  */
 String myJSON;

  Context ctx = this;
  final Context context = this;
  String idvalue = "";

  JSONArray students = null;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tracker2);

    Intent intent = getIntent();
    // getExtras() and the "id" value must be present; upper-casing keeps the id in the same form
    // MainActivity sends.
    idvalue = intent.getExtras().getString("id").toUpperCase();
    tv=(TextView)this.findViewById(R.id.details);
    disp=(TextView)this.findViewById(R.id.disp);
    Typeface tf= Typeface.createFromAsset(getAssets(), "fonts/bebas.otf");
    tv.setTypeface(tf);
    disp.setTypeface(tf);
    // Offline, only a toast appears and the details view keeps its layout text.
    if (isNetworkAvailable()) {
      getData();
    } else {

      Toast.makeText(Tracker2.this, "NO NETWORK AVAILABLE", Toast.LENGTH_SHORT).show();

    }

  }


  protected void showList() {
    try {
      JSONObject jsonObj = new JSONObject(myJSON);

      students = jsonObj.getJSONArray(TAG_RESULTS);
      // Cleared first, so a failure further on leaves none of the layout's text behind.
      tv.setText("");
      String y = "";
      // Shows the number of records received, e.g. "3", even if some are later skipped for their
      // time format.
      Toast toast1 = Toast.makeText(this, students.length() + "", Toast.LENGTH_SHORT);
      toast1.show();
      for (int i = 0; i < students.length(); i++) {
        JSONObject c = students.getJSONObject(i);
        String uid = c.getString(TAG_UID).toUpperCase();
        String eid = c.getString(TAG_EVENT);
        // Codes missing from selectEventName give an empty name, but the entry is still listed
        // with a blank name line.
        String eventname = selectEventName(eid);
        String time = c.getString(TAG_TIME);

        // Only timestamps in the full "yyyy.MM.dd.HH.mm.ss" form are listed
        if (time.length() == 19) {

          // Parse and output formats both use the default time zone, so the clock time is
          // unchanged; hh is a 12-hour field and aaa adds the AM/PM marker, e.g. hour 14 prints as
          // 02 followed by PM.
          DateFormat inFormat = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss");
          Date d1 = inFormat.parse(time);
          DateFormat outFormat = new SimpleDateFormat("MM-dd-yyyy hh:mm:ss aaa");
          time = outFormat.format(d1);


          // Every entry starts with a newline and ends with an underscore rule, so the text begins
          // with a blank line and entries are separated by the rule.
          y = y + "\n" + eventname + "\n" + time + "\n________________";
        }

      }
      tv.setText(y);


    } catch (Exception e) {
      // Any JSON or date parse error opens ErrorPage, and the details view is set to "1".
      Intent open = new Intent(Tracker2.this, ErrorPage.class);
      startActivity(open);
      tv.setText("1");
      e.printStackTrace();
    }
  }

  /**
   * Same background flow as in MainActivity: the request runs off the main thread, then
   * onPostExecute hands the body to showList.
   */
  public void getData() {
    class GetDataJSON extends AsyncTask<String, Void, String> {


      protected String doInBackground(String... params) {

        DefaultHttpClient httpclient = new DefaultHttpClient(new BasicHttpParams());
        // The id is escaped with Uri.encode before going into the uid query value.
        HttpPost httppost = new HttpPost("http://www.festapp.example/app/fetch_checkin_details.php?uid=" + Uri.encode(idvalue));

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

          // A failed request opens ErrorPage and leaves result null, so showList is not called.
          Intent open = new Intent(Tracker2.this, ErrorPage.class);
          startActivity(open);
        } finally {
          // Always closes the stream if it was opened, ignoring close errors, then shuts down the
          // client's connections.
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
   * Maps an event code to its display name by exact, case-sensitive match; codes are lower-case
   * letters plus two digits, and any other value, including an upper-case form, returns an empty
   * string. showList does not upper-case the code, so server codes must arrive in lower case.
   */
  public String selectEventName(String id) {
    String s;
    switch (id) {
      case "it01":
        s = "Hack-o-mania";
        break;

      case "it02":
        s = "Code(S)park";
        break;
      case "it03":
        s = "Snap the Cipher";
        break;
      case "it04":
        s = "Create Your Shareware";
        break;
      case "it05":
        s = "Sneak Pick";
        break;
      case "it06":
        s = "PIC-Scrub";
        break;
      case "it07":
        s = "IT PAPER PRESENTATION";
        break;


      case "ci01":
        s = "SURVIVA";
        break;
      case "ci02":
        s = "THE GAME OF CIRCUIT";
        break;
      case "ci03":
        s = "ELECTRO-FEST";
        break;
      case "ci04":
        s = "TECHTRIX";
        break;
      case "ci05":
        s = "METCALFE";
        break;
      case "ci06":
        s = "INSTAFRECKZ";
        break;
      case "ci07":
        s = "TECHNOVAGANZA";
        break;
      case "ci08":
        s = "DEXTER'S LABORATORY";
        break;
      case "ci09":
        s = "CIRCUIT PAPER PRESENTATION";
        break;

      case "co01":
        s = "HOT PURSUIT";
        break;
      case "co02":
        s = "RACE WITH VOICE";
        break;
      case "co03":
        s = "CADSTAR";
        break;
      case "co04":
        s = "INNOVATE";
        break;
      case "co05":
        s = "CIVIL 360";
        break;
      case "co06":
        s = "MAKE 'N' BREAK";
        break;
      case "co07":
        s = "CIV-BUZZ";
        break;
      case "co08":
        s = "CLASH OF CAD";
        break;
      case "co09":
        s = "WIT-SQUEEZER";
        break;
      case "co10":
        s = "CIVIL PAPER PRESENTATION";
        break;
      case "co11":
        s = "CORE PAPER PRESENTATION";
        break;

      case "ze01":
        s = "EXPLORE YOURSELF";
        break;
      case "ze02":
        s = "TANTRA";
        break;
      case "ze03":
        s = "YOUTH FEST v2.0";
        break;
      case "ze04":
        s = "MASTER MINDS-A QUIZ SAGA";
        break;
      case "ze05":
        s = "SHOOTERS ON BOARD v2.0";
        break;
      case "ze06":
        s = "YOUNG FILM MAKERS";
        break;
      case "ze07":
        s = "CATCH US IF YOU CAN";
        break;
      case "ze08":
        s = "GAME OF THRONES";
        break;
      case "ze09":
        s = "TRIGGER IT";
        break;
      case "ze10":
        s = "AMIT";
        break;
      case "ze11":
        s = "NERUKKU NER";
        break;
      case "ze12":
        s = "LINE CRACKER";
        break;
      case "ze13":
        s = "I AM A MARVEL";
        break;
      case "ze14":
        s = "CYNOSURE";
        break;
      case "ze15":
        s = "தமிழ் தலைவா";
        break;

      case "wo01":
        s = "Bosch Rexroth -Industrial Pneumatics";
        break;
      case "wo02":
        s = "Topological optimistic of Structures";
        break;
      case "wo03":
        s = "Bosch Rexroth-PLC Programming";
        break;
      case "wo04":
        s = "Siemens Center For Digital Manufacturing";
        break;
      case "wo05":
        s = "RF Communication System";
        break;
      case "wo06":
        s = "MAT Lab";
        break;
      case "wo07":
        s = "Cadenece";
        break;
      case "wo08":
        s = "C-DAT";
        break;
      case "wo09":
        s = "PLC and Servo";
        break;
      case "wo10":
        s = "Python";
        break;
      case "wo11":
        s = "CAD";
        break;
      case "wo12":
        s = "Xamarin";
        break;
      case "wo13":
        s = "Viravidhya";
        break;
      case "wo14":
        s = "Advanced Engine Management System";
        break;
      case "wo15":
        s = "Welding and NDT";
        break;
      case "wo16":
        s = "Embedded C";
        break;

     case "ch01":
        s = "ASPHALT RACING";
        break;
        case "ch02":
        s = "HACKATHON";
        break;

      default:
        s = "";

    }
    return s;
  }
/**
 * True only when there is an active network that reports connected.
 */
public boolean isNetworkAvailable() {
  ConnectivityManager connectivityManager
          = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
  NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
  return activeNetworkInfo != null && activeNetworkInfo.isConnected();
}
}
