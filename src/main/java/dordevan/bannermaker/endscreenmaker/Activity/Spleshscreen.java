/*
 * A splash screen that plays a logo slide-in and a spinner slide-up once, then opens
 * MainActivityEditor after two seconds and finishes. onCreate loads both animations and sets
 * animForAd to 1. onResume plays them only while animForAd is 1 and then moves it to 2, and it
 * starts a fresh timer on every resume. onPause cancels the timer, so the editor opens only after
 * two uninterrupted seconds in the foreground.
 */
package dordevan.bannermaker.endscreenmaker.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.ybq.android.spinkit.SpinKitView;

import dordevan.bannermaker.endscreenmaker.R;

public class Spleshscreen extends AppCompatActivity {
   ImageView imageView;
    Animation animSequential, animSequentialUp;
SpinKitView spinkit;
    /**
     * 0 before setup, 1 when the animations are ready to play, 2 once they have played.
     */
    int animForAd = 0;
CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_loading);

        // When the activity is launched into an existing task, this extra splash closes without
        // setting up its views.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        animForAd = 1;
         imageView = findViewById(R.id.logo_anim);
        animSequential = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_left);
        // Fill before and after hold the views at the animations' start and end positions.
        animSequential.setFillBefore(true);
        animSequential.setFillAfter(true);
        spinkit = findViewById(R.id.spin_kit);
        animSequentialUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        animSequentialUp.setFillBefore(true);
        animSequentialUp.setFillAfter(true);

    }


    protected void onRestart() {
        super.onRestart();
    }

    protected void onPause() {
        super.onPause();
        if(countDownTimer!=null){
           countDownTimer.cancel();
        }
}
    protected void onResume() {
        super.onResume();

        if(animForAd==1){
            imageView.startAnimation(animSequential);
            spinkit.startAnimation(animSequentialUp);
            animForAd = 2;
        }

        // The timer runs 2000 ms with 1000 ms ticks; onTick is empty, so only onFinish acts.
        countDownTimer = new CountDownTimer(2 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                Intent mainIntent = new Intent(Spleshscreen.this, MainActivityEditor.class);
                startActivity(mainIntent);
                Spleshscreen.this.finish();
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
