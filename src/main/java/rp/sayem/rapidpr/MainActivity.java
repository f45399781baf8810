package rp.sayem.rapidpr;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import rp.sayem.rapidpr.fragments.MainFragment;

/**
 * The start: hosts contentView, which shows the section list first and a details screen after a
 * tap.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Only on a fresh start. After recreation the fragment manager restores MainFragment
        // itself, so adding again would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.contentView, new MainFragment()).commit();
        }
    }
}
