/*
 * Shows a live camera preview on a surface and opens the result screen when the scan button is
 * tapped. onCreate registers the activity as the surface's callback. The camera is opened when the
 * surface is created and stopped and released when the surface is destroyed. mCamera is the state
 * these two callbacks share, and it stays null when no camera could be opened. Back and the
 * home-as-up item both finish the screen with a right slide, the reverse of the left slide used
 * going forward.
 */
package com.fenrador.XRayHumanScan;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;

import java.io.IOException;

public class CameraActivity extends ActionBarActivity implements View.OnClickListener, SurfaceHolder.Callback {

    public static final String TAG = "CameraActivity";

    private Button mBtnScan;
    private SurfaceView mSurfaceCamera;
    private Camera mCamera;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        mSurfaceCamera = findViewById(R.id.surface_camera);
        mBtnScan = findViewById(R.id.btn_scan);

        mSurfaceCamera.getHolder().addCallback(this);
        mBtnScan.setOnClickListener(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            // the camera is held by another app: scan without a preview
        }
        // mCamera is still null here in two cases: open() threw and the exception was swallowed,
        // or open() returned null on a device without a back camera. Either way the screen stays
        // up with no preview.
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(holder);
        } catch (IOException e) {
            // The callback cannot declare IOException, so it is rethrown unchecked.
            throw new RuntimeException(e);
        }
        mCamera.startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // This check makes destroy a no-op when surfaceCreated found no camera. Clearing the field
        // afterwards stops a later destroy from releasing the same camera twice.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(this, RayResultActivity.class));
        // The pending transition applies to the activity start just made, so it has to come after
        // startActivity.
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_left);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {

            case android.R.id.home:
                finish();
                // The right slide is set after finish() so that it applies to this screen's exit,
                // mirroring the left slide used on the way in.
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
    }
}
