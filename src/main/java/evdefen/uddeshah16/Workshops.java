/*
 * Shows the ProjectDisplay screen and, after the parent's onCreate, overwrites heading t1 and body
 * t2 with the sixteen workshops, one numbered workshop on each line; unlike the other lists, the
 * body has no category heading line.
 */
package evdefen.uddeshah16;

import android.os.Bundle;

public class Workshops extends ProjectDisplay {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        t1.setText("WORKSHOPS");
        t2.setText("1. Bosch Rexroth -Industrial Pneumatics\n2. Topological optimistic of Structures\n3. Bosch Rexroth-PLC Programming\n4. Siemens Center For Digital Manufacturing\n5. RF Communication System\n6. MAT Lab\n7. Cadenece\n8. C-DAT\n9. PLC and Servo\n10. Python\n11. CAD\n12. Xamarin\n13. Viravidhya\n14. Advanced Engine Management System\n15. Welding and NDT\n16. Embedded C");
    }
}
