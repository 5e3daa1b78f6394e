/*
 * Shows a fixed description of the project contest. onCreate inflates the layout, loads the bebas
 * font from assets once and applies it to both text views, then fills t2 with the topics,
 * guidelines and deadlines as one string. t1 keeps the text given by the layout.
 */
package evdefen.uddeshah16;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class ProjectDisplay extends AppCompatActivity {

    TextView t1,t2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_display);
        t1=(TextView)this.findViewById(R.id.t1);
        t2=(TextView)this.findViewById(R.id.t2);
        // createFromAsset throws if the font file is missing from assets, so the path must match a
        // bundled file.
        Typeface face= Typeface.createFromAsset(getAssets(), "fonts/bebas.otf");
        t1.setTypeface(face);
        t2.setTypeface(face);
        // Line breaks and list numbering are written into the string with \n, so the text view
        // shows it line by line without extra layout.
        t2.setText("Scientists discover. Engineers invent. \nOne idea can change the way we view the world! Mask your Technical Ideas into projects, because we have a platform for you! \n1. Control and Automation\n2. Embedded systems \n3. Power Electronics\n4. Renewable energies\n5. Bio-Medical Engineering\n6. Wireless Communication\n7. Radio frequency\n8. Internet of Things(IoT)\n9. Mobile App Development using Android ,IOS or Windows\n10. Data analytics such as Big Data, Data Mining etc\n11. Hardware related projects ( no simulation work)\n*Any other trending & social welfare projects are also welcomed \n\nGUIDELINES\nThe abstract of the project must be mailed to project@festapp.example\nThe subject of the mail should include the name of the Project.\nThe space required to present the project should also be intimated through mail.\nEach team may have a maximum of 3 members.\nShortlisted teams will be intimated through Mail.\nAll three members must be present during the time of presentation.\nThe projects will be judged based on the innovation involved, in depth analysis, involvement of engineering concepts, technical and \npresentation skills.\n\nDATES\nLast date for registration and Submission of Abstract: 25th SEP, 2016\nNotification of Acceptance: 27th SEP, 2016\n");
    }
}
