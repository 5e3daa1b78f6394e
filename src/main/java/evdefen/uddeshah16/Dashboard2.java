/*
 * Shows a signed-in participant's profile and registered events. onCreate reads the id passed in
 * the launching intent, binds the views and, when a network is up, calls getData. getData fetches
 * JSON on a background AsyncTask and hands the text through myJSON to showList on the UI thread.
 * showList fills the profile views for the row whose uid matches and rebuilds the four event-list
 * strings. Those strings are shared fields that the event button's dialog reads later, so the
 * dialog shows registered events only after the fetch has finished. Any failure in fetching or
 * parsing opens ErrorPage.
 */
package evdefen.uddeshah16;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.json.JSONArray;
import org.json.JSONObject;

public class Dashboard2 extends AppCompatActivity {

    /**
     * tv1 to tv5 show name, uid, email, college and points; b1 and b2 are TextViews used as
     * buttons, one opening the event dialog and one opening MainActivity2.
     */
    TextView tv1,tv2,tv3,tv4,tv5,b1,b2;
    Context ctx=this;
    final Context context=this;
    String myJSON;
    /**
     * Id from the launching intent; it is sent as the uid query parameter and compared with equals
     * against each row's upper-cased uid in showList, so a match needs idvalue already in upper
     * case.
     */
    String idvalue="";
    String event="";
    /**
     * Each list starts with its heading; showList appends numbered lines to it, or sets it to the
     * empty string when a category has no recognised entry, which drops the heading too.
     */
    String techstring="TECHNICAL EVENTS\n",nontechstring="NON TECHNICAL EVENTS\n",workshopstring="WORKSHOPS\n",champstring="CHAMPIONSHIP EVENTS\n";


    /**
     * JSON keys: the response holds an array under result, and each element carries all of the
     * following fields.
     */
    private static final String TAG_RESULTS="result";
    private static final String TAG_NAME = "name";
    private static final String TAG_UID = "uid";
    private static final String TAG_PASSWORD = "password";
    private static final String TAG_COLLEGE = "college";
    private static final String TAG_EMAIL = "email";
    private static final String TAG_PHONE = "phone";
    private static final String TAG_TECH="tech";
    private static final String TAG_NONTECH="nontech";
    private static final String TAG_WORKSHOP="workshop";
    private static final String TAG_CHAMP="champ";
    private static final String TAG_POINT="point";

    JSONArray students = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard2);
        Intent intent=getIntent();
        // getExtras() must be non-null, so callers have to start this activity with an id extra.
        idvalue=intent.getExtras().getString("id");
        tv1=(TextView)findViewById(R.id.name);
        tv2=(TextView)findViewById(R.id.uid);
        tv3=(TextView)findViewById(R.id.email);
        tv4=(TextView)findViewById(R.id.college);
        tv5=(TextView)findViewById(R.id.point);
        b1=(TextView)findViewById(R.id.eventdisplaybutton);
        b2=(TextView)findViewById(R.id.uddeshahflybutton);
        // The same asset font is applied to every text view here and again to the dialog views on
        // each click.
        Typeface tf= Typeface.createFromAsset(getAssets(), "fonts/bebas.otf");

        tv1.setTypeface(tf);tv2.setTypeface(tf);tv3.setTypeface(tf);tv4.setTypeface(tf);tv5.setTypeface(tf);b1.setTypeface(tf);b2.setTypeface(tf);
        // Without a network the fetch is skipped entirely, the views keep their layout text and
        // the event strings keep just their headings.
        if(isNetworkAvailable()) {
            getData();
        }
        else
        {
            Toast.makeText(this, "NO INTERNET CONNECTION", Toast.LENGTH_SHORT).show();
        }

        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new dialog is built on each click, so it reads the event strings as they stand
                // at that moment; before showList runs they hold only the four headings.
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.customdialog2);
                Typeface tf= Typeface.createFromAsset(getAssets(), "fonts/bebas.otf");

                TextView tv1 = (TextView) dialog.findViewById(R.id.tv1);
                TextView tv2 = (TextView) dialog.findViewById(R.id.tv2);
                tv1.setText("REGISTERED EVENTS");
                // The four lists are joined with a blank line between them; a category emptied by
                // showList contributes nothing but its separator.
                if(techstring==""&&nontechstring==""&&workshopstring==""&&champstring=="")
                    tv2.setText("YOU HAVEN'T REGISTERED FOR ANY EVENTS YET!");
                else
                tv2.setText(techstring+"\n"+nontechstring+"\n"+workshopstring+"\n"+champstring);
                tv1.setTypeface(tf);tv2.setTypeface(tf);

                Button dialogButton = (Button) dialog.findViewById(R.id.b2);
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Close dialog
                        dialog.dismiss();
                        dialog.cancel();
                    }
                });
                dialog.show();
            }
        });

        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity2 on top; this activity stays on the back stack.
                Intent open=new Intent(Dashboard2.this,MainActivity2.class);
                startActivity(open);
            }
        });
    }

    /**
     * Parses myJSON, which must already be set and non-null; onPostExecute ensures this. Every
     * element of the result array is walked: the profile views are filled only for the element
     * whose uid equals idvalue, but the event strings are rebuilt from every element in turn, so
     * each row appends to or clears the same shared strings. Any JSON error, including a missing
     * key, leaves the loop and opens ErrorPage.
     */
    protected void showList(){
        try {
            JSONObject jsonObj = new JSONObject(myJSON);
            students = jsonObj.getJSONArray(TAG_RESULTS);

            for(int i=0;i<students.length();i++){
                JSONObject c = students.getJSONObject(i);
                // Values are upper-cased once here, which is why the event checks below use
                // equalsIgnoreCase against mixed-case names.
                String name = c.getString(TAG_NAME).toUpperCase();
                String uid = c.getString(TAG_UID).toUpperCase();
                // getString throws on an absent key, so every element must also carry password and
                // phone; a missing one sends control to ErrorPage.
                c.getString(TAG_PASSWORD);
                String college = c.getString(TAG_COLLEGE).toUpperCase();
                String email = c.getString(TAG_EMAIL).toUpperCase();
                c.getString(TAG_PHONE).toUpperCase();
                String tech = c.getString(TAG_TECH).toUpperCase();
                String nontech = c.getString(TAG_NONTECH).toUpperCase();
                String workshop = c.getString(TAG_WORKSHOP).toUpperCase();
                String champ= c.getString(TAG_CHAMP).toUpperCase();
                String point=c.getString(TAG_POINT).toUpperCase();

                String[] techsplit;
                String[] nontechsplit;
                String[] workshopsplit;
                String[] champsplit;

                if(uid.equals(idvalue))
                {
                    tv1.setText(name);
                    tv2.setText(uid);
                    tv3.setText(email);
                    // The value OTHERS is displayed as OTHER COLLEGE; any other college value is
                    // shown unchanged.
                    if(college.equals("OTHERS"))
                        tv4.setText("OTHER COLLEGE");
                    else
                        tv4.setText(college);
                    tv5.setText(point);
                }
                // count numbers the recognised entries in the current category and eventflag
                // records whether any matched; both are reset before each category.
                int count=0,eventflag=0;
                // Splitting is on bare commas with no trimming, so a token must match a name
                // exactly apart from case. For example, TECHTRIX,SURVIVA yields TECHNICAL EVENTS,
                // 1.Techtrix, 2.Surviva, while SURVIVA, TECHTRIX yields only 1.Surviva because the
                // second token starts with a space.
                techsplit= tech.split(",");

                for(int j=0;j<techsplit.length;j++)
                {
                    // Unrecognised tokens, including the single empty token from an empty tech
                    // value, are skipped without consuming a number.
                    if(techsplit[j].equalsIgnoreCase("Surviva")){
                        count++;eventflag=1;
                        techstring=techstring+count+"."+"Surviva"+"\n";
                    }
                    else if(techsplit[j].equalsIgnoreCase("The Game Of Circuit")){
                        count++;eventflag=1;
                        techstring=techstring+count+"."+"The Game Of Circuit"+"\n";
                    }
                    else if(techsplit[j].equalsIgnoreCase("Electro-Fest")){
                        count++; eventflag=1;
                        techstring=techstring+count+"."+"Electro-Fest"+"\n";
                    }
                    else if(techsplit[j].equalsIgnoreCase("Techtrix")){
                        count++; eventflag=1;
                        techstring=techstring+count+"."+"Techtrix"+"\n";
                    }

                    else if(techsplit[j].equalsIgnoreCase("Metcalfe")){
                        count++; eventflag=1;
                        techstring=techstring+count+"."+"Metcalfe"+"\n";
                    }

                    else if(techsplit[j].equalsIgnoreCase("Instafreckz")){
                        count++; eventflag=1;
                        techstring=techstring+count+"."+"Instafreckz"+"\n";
                    }
                    else if(techsplit[j].equalsIgnoreCase("Technovaganza")){
                        count++; eventflag=1;
                        techstring=techstring+count+"."+"Technovaganza"+"\n";
                    }

                    else if(techsplit[j].equalsIgnoreCase("Dexter Laboratory")){
                        count++; eventflag=1;
                        techstring=techstring+count+"."+"Dexter Laboratory"+"\n";
                    }
                    else if(techsplit[j].equalsIgnoreCase("Hot Pursuit")){
                        count++; eventflag=1;
                        techstring=techstring+count+"."+"Hot Pursuit"+"\n";
                    }
                    else if(techsplit[j].equalsIgnoreCase("Race with Voice")){
                        count++; eventflag=1;
                        techstring=techstring+count+"."+"Race with Voice"+"\n";
                    }
                    else if(techsplit[j].equalsIgnoreCase("CADstar")){
                        count++; eventflag=1;
                        techstring=techstring+count+"."+"CADstar"+"\n";
                    }
                    else if(techsplit[j].equalsIgnoreCase("Innovate")){count++;eventflag=1;
                        techstring=techstring+count+"."+"Innovate"+"\n";}
                    else if(techsplit[j].equalsIgnoreCase("Civil 360")){count++;eventflag=1;
                        techstring=techstring+count+"."+"Civil 360"+"\n";}
                    else if(techsplit[j].equalsIgnoreCase("Make N Break")){count++;eventflag=1;
                        techstring=techstring+count+"."+"Make N Break"+"\n";}
                    else if(techsplit[j].equalsIgnoreCase("Civ Buzz")){count++;eventflag=1;
                        techstring=techstring+count+"."+"Civ Buzz"+"\n";}
                    else if(techsplit[j].equalsIgnoreCase("Clash of CAD")){count++;eventflag=1;
                        techstring=techstring+count+"."+"Clash of CAD"+"\n";}
                    else if(techsplit[j].equalsIgnoreCase("WIT-Squeezer")){count++;eventflag=1;
                        techstring=techstring+count+"."+"WIT-Squeezer"+"\n";}
                    else if(techsplit[j].equalsIgnoreCase("Hack-O-Mania")){count++;eventflag=1;
                        techstring=techstring+count+"."+"Hack-O-Mania"+"\n";}
                    //code o spark
                    else if(techsplit[j].equalsIgnoreCase("CodeSPark")){count++;eventflag=1;
                        techstring=techstring+count+"."+"CodeSPark"+"\n";}
                    //code o spark ends
                    else if(techsplit[j].equalsIgnoreCase("Snap The Cipher")){count++;eventflag=1;
                        techstring=techstring+count+"."+"Snap The Cipher"+"\n";}
                    else if(techsplit[j].equalsIgnoreCase("Create Your Shareware")){count++;eventflag=1;
                        techstring=techstring+count+"."+"Create Your Shareware"+"\n";}
                    else if(techsplit[j].equalsIgnoreCase("Sneak-Pick")){count++;eventflag=1;
                        techstring=techstring+count+"."+"Sneak-Pick"+"\n";}
                    else if(techsplit[j].equalsIgnoreCase("PIC-Scrub")){count++;eventflag=1;
                        techstring=techstring+count+"."+"PIC-Scrub"+"\n";}

                }
                // With no recognised tech event the whole string, heading included, becomes empty.
                if(eventflag==0)techstring="";

                count=0;eventflag=0;
                nontechsplit=nontech.split(",");
                for(int j=0;j<nontechsplit.length;j++)
                {
                    // Same matching scheme as the tech list, against the fixed non-technical
                    // names; the shown text is the literal name, not the token.
                    if(nontechsplit[j].equalsIgnoreCase("EXPLORE YOURSELF")) {
                        count++;eventflag=1;
                        nontechstring=nontechstring+count+"."+"EXPLORE YOURSELF"+"\n";
                    }
                    else if(nontechsplit[j].equalsIgnoreCase("Tantra")) {
                        count++;eventflag=1;
                        nontechstring=nontechstring+count+"."+"Tantra"+"\n";
                    }
                    else if(nontechsplit[j].equalsIgnoreCase("YOUTH FEST")) {
                        count++;eventflag=1;
                        nontechstring=nontechstring+count+"."+"YOUTH FEST"+"\n";
                    }
                    else if(nontechsplit[j].equalsIgnoreCase("MASTER MINDS-A QUIZ SAGA")){
                        count++;eventflag=1;
                        nontechstring=nontechstring+count+"."+"MASTER MINDS-A QUIZ SAGA"+"\n";
                    }
                    else if(nontechsplit[j].equalsIgnoreCase("SHOOTER ON BOARD")){ count++;eventflag=1;
                        nontechstring=nontechstring+count+"."+"SHOOTER ON BOARD"+"\n";}
                    else if(nontechsplit[j].equalsIgnoreCase("YOUNG FILM MAKERS")){ count++;eventflag=1;
                        nontechstring=nontechstring+count+"."+"YOUNG FILM MAKERS"+"\n";}
                    else if(nontechsplit[j].equalsIgnoreCase("CATCH US IF YOU CAN")){ count++;eventflag=1;
                        nontechstring=nontechstring+count+"."+"CATCH US IF YOU CAN"+"\n";}
                    else if(nontechsplit[j].equalsIgnoreCase("GAME OF THRONES")){ count++;eventflag=1;
                        nontechstring=nontechstring+count+"."+"GAME OF THRONES"+"\n";}
                    else if(nontechsplit[j].equalsIgnoreCase("Trigger it")){ count++;eventflag=1;
                        nontechstring=nontechstring+count+"."+"Trigger it"+"\n";}
                    else if(nontechsplit[j].equalsIgnoreCase("AMIT")){ count++;eventflag=1;
                        nontechstring=nontechstring+count+"."+"AMIT "+"\n";}
                    else if(nontechsplit[j].equalsIgnoreCase("NERUKKU NER")){ count++;eventflag=1;
                        nontechstring=nontechstring+count+"."+"NERUKKU NER"+"\n";}
                    else if(nontechsplit[j].equalsIgnoreCase("LINE CRACKER")){ count++;eventflag=1;
                        nontechstring=nontechstring+count+"."+"LINE CRACKER"+"\n";}
                    else if(nontechsplit[j].equalsIgnoreCase("I AM A MARVEL")){ count++;eventflag=1;
                        nontechstring=nontechstring+count+"."+"I AM A MARVEL"+"\n";}
                    else if(nontechsplit[j].equalsIgnoreCase("CYNOSURE")){ count++;eventflag=1;
                        nontechstring=nontechstring+count+"."+"CYNOSURE"+"\n";}
                    else if(nontechsplit[j].equalsIgnoreCase("தமிழ் தலைவா")){ count++;eventflag=1;
                        nontechstring=nontechstring+count+"."+"தமிழ் தலைவா"+"\n";}
                }
                // An empty non-technical list clears the heading as well.
                if(eventflag==0)nontechstring="";

                count=0;eventflag=0;
                workshopsplit=workshop.split(",");
                for(int j=0;j<workshopsplit.length;j++)
                {
                    // Workshops are not checked against a name list: every non-empty token is
                    // numbered and shown in upper case, e.g. A,,B gives 1.A and 2.B.
                    if(!workshopsplit[j].isEmpty()) {count++;eventflag=1;
                        workshopstring=workshopstring+count+"."+workshopsplit[j].toUpperCase()+"\n";
                    }
                }
                // No non-empty workshop token means the workshop section, heading included, is
                // blanked.
                if(eventflag==0)workshopstring="";

                count=0;eventflag=0;
                champsplit=champ.split(",");
                for(int j=0;j<champsplit.length;j++)
                {
                    // Only these two championship names are recognised; any other token is
                    // skipped.
                    if(champsplit[j].equalsIgnoreCase("Asphalt Racing")){
                        count++;eventflag=1;
                        champstring=champstring+count+"."+"Asphalt Racing"+"\n";}
                    else if(champsplit[j].equalsIgnoreCase("Hackathon")){
                        count++;eventflag=1;
                        champstring=champstring+count+"."+"Hackathon"+"\n";}
                }
                if(eventflag==0)champstring="";
            }
        } catch (Exception e) {
            // Errors are not shown inline; the error screen is opened over this one.
            Intent open=new Intent(this,ErrorPage.class);
            startActivity(open);
        }
    }
    /**
     * Starts the fetch and returns immediately; the parsed result reaches the views later through
     * onPostExecute on the UI thread.
     */
    public void getData(){
        class GetDataJSON extends AsyncTask<String, Void, String> {

            @Override
            protected String doInBackground(String... params) {
                // The request's only input is idvalue, URL-encoded into the query string; the body
                // is empty.
                DefaultHttpClient httpclient = new DefaultHttpClient(new BasicHttpParams());
                HttpPost httppost = new HttpPost("http://www.festapp.example/app/dashapp.php?uid="+Uri.encode(idvalue)+"&c=1");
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
                    while ((line = reader.readLine()) != null)
                    {
                        sb.append(line + "\n");
                    }
                    result = sb.toString();
                } catch (Exception e) {
                    // On any request or read failure ErrorPage is started from this worker thread
                    // and result stays null.
                    Intent open=new Intent(Dashboard2.this,ErrorPage.class);
                    startActivity(open);
                }
                finally {
                    // The stream and the client's connections are released whether or not the read
                    // succeeded; a failure while closing is ignored.
                    try{if(inputStream != null)inputStream.close();}
                    catch(Exception squish){}
                    httpclient.getConnectionManager().shutdown();
                }
                return result;
            }

            @Override
            protected void onPostExecute(String result){
                // A null result means the fetch failed and ErrorPage is already open, so parsing
                // is skipped.
                myJSON=result;
                if(result!=null)showList();
            }
        }
        GetDataJSON g = new GetDataJSON();
        g.execute();
    }

    /**
     * True only when there is an active network that reports itself connected; no active network
     * gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this activity and starts MainActivity, so back leads there rather than to
        // whatever screen launched the dashboard.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            Intent open=new Intent(this,MainActivity.class);
            startActivity(open);
        }
        return false;
    }
}
