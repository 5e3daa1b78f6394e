/*
 * A ProjectDisplay screen whose heading and body are replaced, after the parent's onCreate, with
 * the profile-filter text.
 */
package evdefen.uddeshah16;

import android.os.Bundle;

public class FBFilter extends ProjectDisplay {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        t1.setText("FB FILTER");
        t2.setText("The fest's filter for your Facebook profile picture.");
    }
}
