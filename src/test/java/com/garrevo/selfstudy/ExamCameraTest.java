/*
 * Checks how the exam screen uses the camera. With permission, it opens the front-facing camera
 * and runs its preview inside the screen's frame layout. Without it, a dialog explains the refusal
 * and then closes the exam. demoExam logs in, stores a ten-minute time for the demo test and
 * builds the intent that Instruction would send.
 */
package com.garrevo.selfstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;

import com.garrevo.selfstudy.manager.DatabaseHelper;
import com.garrevo.selfstudy.manager.ShowCamera;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

/** The front camera's preview on the exam screen. */
public class ExamCameraTest extends AppTest {

    /** On a phone with two back cameras (ids 0 and 1) and a front one (id 2), the front one is opened. */
    @Test
    public void cameraPreviewRunsDuringTheExam() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Each camera is added at the current count, so the three get ids 0, 1 and 2 in order, and
        // only id 2 faces front.
        for (int facing : new int[]{Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_BACK,
                Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            ShadowCamera.addCameraInfo(Camera.getNumberOfCameras(), info);
        }
        ScholarshipQuestion exam = start(ScholarshipQuestion.class, demoExam());
        assertEquals(2, ShadowCamera.getLastOpenedCameraId());
        ShowCamera preview = (ShowCamera) ((FrameLayout) exam.findViewById(R.id.fram_layout)).getChildAt(0);

        // The fake surface holder keeps the registered callbacks, so the test calls them itself to
        // play the surface being created and then destroyed.
        ShadowSurfaceView.FakeSurfaceHolder surface = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : surface.getCallbacks()) {
            callback.surfaceCreated(surface);
        }
        // Once the surface exists, the preview runs on that same holder; destroying the surface
        // releases the camera.
        assertTrue(shadowOf(exam.camera).isPreviewing());
        assertSame(surface, shadowOf(exam.camera).getPreviewDisplay());
        for (SurfaceHolder.Callback callback : surface.getCallbacks()) {
            callback.surfaceDestroyed(surface);
        }
        assertTrue(shadowOf(exam.camera).isReleased());
    }

    @Test
    public void withoutTheCameraTheExamIsLeft() {
        ScholarshipQuestion exam = start(ScholarshipQuestion.class, demoExam());
        AlertDialog refused = (AlertDialog) shownDialog();
        assertEquals("Please allow camera to process test", shadowOf(refused).getMessage().toString());
        // No permission is granted here, so no preview view is added to the frame.
        assertEquals(0, ((FrameLayout) exam.findViewById(R.id.fram_layout)).getChildCount());
        refused.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exam.isFinishing());
    }

    /** The demo test of course 1 as Instruction opens it, its time stored as My course details stores it. */
    private static Intent demoExam() {
        logIn();
        // Stores the remaining time for the demo test as opening the course would, with the same
        // arguments that getDuration reads back in ExamRulesTest.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).insertIntoDuration("1", "1", "00:10:00", "");
        return new Intent(RuntimeEnvironment.getApplication(), ScholarshipQuestion.class)
                .putExtra("test_id", "1").putExtra("test_name", "DCA Demo Test").putExtra("test_qty", "4")
                .putExtra("type", AppUrl.CONST_QUIZ_DEMO_TEST).putExtra("course_id", "1");
    }
}
