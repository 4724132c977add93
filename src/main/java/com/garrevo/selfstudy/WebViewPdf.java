/*
 * Downloads a PDF from the URL in the launching intent and shows it in the layout's PDF view, with
 * the intent's label as the header. onCreate reads the extras, starts a background
 * RetrivePDFfromUrl task and shows a progress dialog. The task opens the HTTP connection off the
 * main thread and passes a buffered stream to onPostExecute, which loads it into the view and
 * dismisses the dialog. When AppUrl.isDisableCapture is set, the window is marked secure.
 */
package com.garrevo.selfstudy;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.garrevo.selfstudy.databinding.ActivityWebViewPdfBinding;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import java.net.HttpURLConnection;

public class WebViewPdf extends AppCompatActivity {

    String path,sName;
    ActivityWebViewPdfBinding binding;
    private ProgressDialog progressDialog;

    public void onClickBack(View view) {
        onBackPressed();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view_pdf);
        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps preview.
        if(AppUrl.isDisableCapture) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        path = getIntent().getStringExtra("EXTRA_PATH");
        sName = getIntent().getStringExtra("EXTRA_LABEL");
        binding.header.setText(sName);
        binding.header.setSelected(true);
        // The dialog can be created after the task starts because onPostExecute runs on the main
        // thread. It therefore cannot run before onCreate has assigned progressDialog.
        new RetrivePDFfromUrl().execute(path);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

    }

    class RetrivePDFfromUrl extends AsyncTask<String, Void, InputStream> {
        @Override
        protected InputStream doInBackground(String... strings) {

            InputStream inputStream = null;
            try {

                URL url = new URL(strings[0]);

                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

                // Any status other than 200 leaves inputStream null, and so does an IOException,
                // so onPostExecute can receive null.
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK)
                {
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
                return null;
            }
            return inputStream;
        }

        @Override
        protected void onPostExecute(InputStream inputStream) {
            binding.IdPDFView.fromStream(inputStream).load();
            progressDialog.dismiss();
        }

    }
}
