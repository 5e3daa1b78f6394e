/*
 * Shows the ProjectDisplay screen and, after the parent's onCreate, overwrites heading t1 and body
 * t2 with the fifteen non-technical events, one numbered event on each line of the body.
 */
package evdefen.uddeshah16;

import android.os.Bundle;

public class Melange extends ProjectDisplay {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        t1.setText("MELANGE");
        t2.setText("NON TECHNICAL EVENTS\n1. EXPLORE YOURSELF\n2. TANTRA\n3. YOUTH FEST v2.0\n4. MASTER MINDS-A QUIZ SAGA\n5. SHOOTERS ON BOARD v2.0\n6. YOUNG FILM MAKERS\n7. CATCH US IF YOU CAN\n8. GAME OF THRONES\n9. TRIGGER IT\n10. AMIT\n11. NERUKKU NER\n12. LINE CRACKER\n13. I AM A MARVEL\n14. CYNOSURE\n15. தமிழ் தலைவா");
    }
}
