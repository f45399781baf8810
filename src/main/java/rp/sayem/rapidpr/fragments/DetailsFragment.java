/*
 * Shows one entry from a fixed set of sections: a header image, a title and detail text chosen by
 * the "position" argument, plus buttons that phone or email contacts taken from string resources.
 * onCreateView inflates fragment_details. onActivityCreated then finds the views through the
 * activity, indexes sectionImages, sectionTitles and sectionDetails with the same position, and
 * wires up the buttons. The fragment must be created with an argument Bundle holding "position",
 * and that index must be valid for all three arrays, or get throws IndexOutOfBoundsException.
 */
package rp.sayem.rapidpr.fragments;

import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import rp.sayem.rapidpr.R;

public class DetailsFragment extends Fragment {

    private ImageView detailsHeaderImageView;
    private TextView detailsTitleTextView, detailsDetailsTextView;
    private Button phoneButton, emailButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_details, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Lookups go through the activity's view tree, which by this point includes the view
        // returned from onCreateView, so these ids resolve once that layout is attached.
        detailsHeaderImageView = getActivity().findViewById(R.id.detailsHeaderImage);
        detailsTitleTextView = getActivity().findViewById(R.id.detailsTitle);
        detailsDetailsTextView = getActivity().findViewById(R.id.detailsDetails);

        phoneButton = getActivity().findViewById(R.id.phoneButton);
        emailButton = getActivity().findViewById(R.id.emailButton);

        // A missing key yields 0, the first section, but getArguments itself must be non-null.
        int position = getArguments().getInt("position");


        TypedArray typedArray = getResources().obtainTypedArray(R.array.sectionImages);

        Integer[] imagesArray = new Integer[typedArray.length()];

        // Entries that are not resource references fall back to ic_launcher rather than 0, so
        // setImageResource always gets a usable id.
        for (int i = 0; i < typedArray.length() && i < imagesArray.length; i++) {
            imagesArray[i] = typedArray.getResourceId(i, R.mipmap.ic_launcher);
        }
        // The TypedArray is recycled right after its ids are copied, because it must not be read
        // once recycled.
        typedArray.recycle();
        ArrayList<Integer> imagesIdArrayList = new ArrayList<>(Arrays.asList(imagesArray));
        ArrayList<String> titlesArrayList = new ArrayList<>(Arrays.asList(getResources()
                .getStringArray(R.array.sectionTitles)));
        ArrayList<String> detailsArrayList = new ArrayList<>(Arrays.asList(getResources()
                .getStringArray(R.array.sectionDetails)));

        detailsHeaderImageView.setImageResource(imagesIdArrayList.get(position));
        detailsTitleTextView.setText(titlesArrayList.get(position));
        detailsDetailsTextView.setText(detailsArrayList.get(position));


        setButtonActions(phoneButton, emailButton);

    }


    private void setButtonActions(Button phoneButton, Button emailButton) {
        phoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_CALL dials immediately without stopping at a dialer screen; for example,
                // a phone_no of 123 becomes the URI tel:123.
                Intent callIntent = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + getResources()
                                .getString(R.string.phone_no)));

                startActivity(callIntent);

            }
        });


        emailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                // The rfc822 MIME type narrows the chooser to apps that handle email messages.
                // EXTRA_EMAIL must be a String array, hence the one-element recipient array.
                emailIntent.setType("message/rfc822");

                emailIntent.putExtra(Intent.EXTRA_EMAIL,
                        new String[] {getResources()
                        .getString(R.string.email_address)});
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail.."));
                }
                catch (Exception e){
                    // A failure to show the chooser is only logged, so the tap does nothing
                    // visible instead of crashing.
                    Log.wtf("EMAIL INTENT", e.toString());
                }
            }
        });
    }


}
