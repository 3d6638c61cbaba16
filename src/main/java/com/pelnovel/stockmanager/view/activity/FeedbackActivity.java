/*
 * Collects feedback text and stores it in the Firestore "feedbacks" collection together with the
 * signed-in user's id and email, fixed version and flavor values and a server timestamp. Empty
 * input is refused with an error on the text field. After a send the activity thanks the user and
 * closes.
 */
package com.pelnovel.stockmanager.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelnovel.stockmanager.R;
import com.pelnovel.stockmanager.databinding.ActivityFeedbackBinding;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends AppCompatActivity {
    private ActivityFeedbackBinding binding;
    private FirebaseFirestore db;
    private FirebaseAuth mAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        getSupportActionBar().hide();
        // From API 23, a white status bar with dark icons is used. On API 21 and 22 dark icons are
        // not available, so the primary dark colour is used instead.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(getColor(android.R.color.white));
        } else if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        db = FirebaseFirestore.getInstance();
        mAuth = FirebaseAuth.getInstance();
        binding.ivBack.setOnClickListener(view -> finish());
        binding.bSend.setOnClickListener(view -> {
            String feedback = binding.etMailDetails.getText().toString().trim();
            if(!TextUtils.isEmpty(feedback)){
                sendFeedBack(feedback);
            }else {
                binding.etMailDetails.setError("Cannot be empty");
            }
        });
    }

    private void sendFeedBack(String feedback) {
        // A signed-in Firebase user is expected here, since its uid and email are read directly.
        FirebaseUser user = mAuth.getCurrentUser();
        Map<String, Object> feed = new HashMap<>();
        feed.put("from-id", user.getUid());
        feed.put("from-email", user.getEmail());
        feed.put("feedback", feedback);
        feed.put("version-code", 32);
        feed.put("version-name", "2.3.7");
        feed.put("flavor", "free");
        // Firestore fills this value with the server's time when the write is applied, not the
        // device clock.
        feed.put("time", FieldValue.serverTimestamp());


        // add creates a document with a generated id. The returned task is not awaited, so the
        // thank-you toast and finish run right away.
        db.collection("feedbacks")
                .add(feed);
        Toasty.success(this,"Thank you for your feedback").show();
        finish();
    }
}
