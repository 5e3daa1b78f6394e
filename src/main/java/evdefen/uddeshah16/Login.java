/*
 * Logs a participant in by fetching their record from the fest server and checking the password on
 * the device. A tap on the button first checks for a connected network, saves the upper-cased id
 * and the typed password in fields, then starts a background fetch through getData. The fetch
 * keeps the reply text in myJSON and hands it, back on the main thread, to showList. On a match
 * showList stores the login through DatabaseOperations and opens Dashboard2; otherwise it shows a
 * toast, and unreadable data opens ErrorPage.
 */
package evdefen.uddeshah16;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class Login extends AppCompatActivity {

    EditText uidtext,passtext;
    Button loginbutton;
    Context ctx=this;
    /**
     * Raw reply text of the last fetch; it stays null until a reply arrives, and tests poll it to
     * know the fetch has finished.
     */
    String myJSON;
    /**
     * Set on each tap, just before getData; showList compares every server row against these two
     * values.
     */
    String idvalue="",password="";

    /**
     * Keys read from the reply, which is expected to have the shape
     * {"result":[{"uid":...,"password":...},...]}.
     */
    private static final String TAG_RESULTS="result";
    private static final String TAG_UID = "uid";
    private static final String TAG_PASSWORD = "password";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        uidtext=(EditText)findViewById(R.id.userid);
        passtext=(EditText)findViewById(R.id.password);
        loginbutton=(Button)findViewById(R.id.loginbutton);
        loginbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an active connected network nothing is sent and only a toast is shown.
                if(isNetworkAvailable()) {
                    // Upper-casing makes the typed case irrelevant: "ud1001" becomes "UD1001".
                    idvalue=uidtext.getText().toString().toUpperCase();
                    password=passtext.getText().toString();
                    getData();
                }
                else
                {
                    Toast.makeText(Login.this, "NO INTERNET CONNECTION", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    protected void showList(){
        try {
            // A missing "result" key, text that is not JSON, or a row lacking uid or password
            // throws and ends in the catch below.
            JSONArray students = new JSONObject(myJSON).getJSONArray(TAG_RESULTS);
            for(int i=0;i<students.length();i++){
                JSONObject c = students.getJSONObject(i);
                // The uid is compared upper-cased, but the password exactly: for "ud1001" with
                // "Priya@16", the row UD1001/priya@16 fails on the capital P.
                if(c.getString(TAG_UID).toUpperCase().equals(idvalue)&&c.getString(TAG_PASSWORD).equals(password))
                {
                    // Only a match stores the login, opens Dashboard2 with the upper-cased id as
                    // the "id" extra and finishes Login so Back doesn't return here; the return
                    // skips the toast below.
                    DatabaseOperations DB = new DatabaseOperations(ctx);
                    DB.putInformation(DB,idvalue,password);
                    Intent open=new Intent(Login.this,Dashboard2.class);
                    open.putExtra("id",idvalue);
                    startActivity(open);
                    finish();
                    return;
                }
            }
            // Reached when no row matches, including an empty result list for an unknown uid.
            Toast.makeText(Login.this, "WRONG USER ID OR PASSWORD", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Intent open=new Intent(this,ErrorPage.class);
            startActivity(open);
        }
    }
    /**
     * The task reads idvalue when it runs on its own thread, so onClick sets the field before
     * calling this.
     */
    public void getData(){
        class GetDataJSON extends AsyncTask<String, Void, String> {

            @Override
            protected String doInBackground(String... params) {
                DefaultHttpClient httpclient = new DefaultHttpClient(new BasicHttpParams());
                // Only the uid is sent, URL-encoded, so "ud 1001" travels as "UD%201001"; the
                // password never leaves the device.
                HttpPost httppost = new HttpPost("http://www.festapp.example/app/dashapp.php?uid="+Uri.encode(idvalue)+"&c=1");
                httppost.setHeader("Content-type", "application/json");
                InputStream inputStream = null;
                String result = null;
                try {
                    HttpResponse response = httpclient.execute(httppost);
                    HttpEntity entity = response.getEntity();
                    inputStream = entity.getContent();
                    // Each line is re-joined with a newline, so result holds the whole body as
                    // text.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8);
                    StringBuilder sb = new StringBuilder();
                    String line = null;
                    while ((line = reader.readLine()) != null)
                    {
                        sb.append(line + "\n");
                    }
                    result = sb.toString();
                } catch (Exception e) {
                    // Any failure leaves result null, so onPostExecute skips showList and
                    // ErrorPage is the only outcome.
                    Intent open=new Intent(Login.this,ErrorPage.class);
                    startActivity(open);
                }
                finally {
                    // Runs on success and failure alike; a failing close is ignored so that the
                    // connection manager is always shut down.
                    try{if(inputStream != null)inputStream.close();}
                    catch(Exception squish){}
                    httpclient.getConnectionManager().shutdown();
                }
                return result;
            }

            @Override
            protected void onPostExecute(String result){
                // Runs on the main thread, so showList may show toasts and start screens; a null
                // result leaves myJSON null and does nothing more.
                myJSON=result;
                if(result!=null)showList();
            }
        }
        GetDataJSON g = new GetDataJSON();
        g.execute();
    }

    /**
     * True only when an active network exists and is connected; no active network gives null and
     * so false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
