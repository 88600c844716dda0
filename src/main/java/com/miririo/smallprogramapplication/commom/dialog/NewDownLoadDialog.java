/*
 * Builds, but does not show, a version-update dialog: it sets the content and version texts and
 * shows one of two button rows chosen by type. Each of the three buttons calls its method on the
 * listener and then dismisses. The listener sits in a static field shared by every dialog this
 * class builds, so each new call replaces the listener that earlier dialogs' buttons reach. The
 * caller must call show on the returned Dialog.
 */
package com.miririo.smallprogramapplication.commom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miririo.smallprogramapplication.R;

public class NewDownLoadDialog
{


    public static Dialog createLinesDialog(Context context, String type ,String content, String version,Item1ClickListener itemClickListener)
    {

        // Stored statically, not captured per dialog; the click handlers read this field only when
        // tapped.
        NewDownLoadDialog.itemClickListener=itemClickListener;

        // Inflated with no parent; its width comes from the layout params given to setContentView
        // below.
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_new_pop, null);
        TextView tev_banben =  view.findViewById(R.id.tev_banben);
        TextView tev_content =  view.findViewById(R.id.tev_content);
        TextView tev_sure = (TextView) view.findViewById(R.id.tev_sure);
        TextView tev_cancel = (TextView) view.findViewById(R.id.tev_cancel);
        TextView tev_yes_sure=(TextView) view.findViewById(R.id.tev_yes_sure);

        LinearLayout lil_one = (LinearLayout) view.findViewById(R.id.lil_one);
        LinearLayout lil_two = (LinearLayout) view.findViewById(R.id.lil_two);
        final Dialog loadingDialog = new Dialog(context, R.style.loading_dialog_new);
        // A touch outside does not close it; cancelable keeps the Dialog default, so the back key
        // still can.
        loadingDialog.setCanceledOnTouchOutside(false);

        tev_content.setText(content);
        // e.g. version "2.1" gives the Discover_new_version string followed by "(V2.1)".
        tev_banben.setText(context.getString(R.string.Discover_new_version) + "(V" + version + ")");

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int weith = wm.getDefaultDisplay().getWidth();
        // 80% of the display width with integer math: 1080 px gives 864 and 1079 gives 863.
        LinearLayout.LayoutParams contentLp = new LinearLayout.LayoutParams(
                weith * 8 / 10,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        loadingDialog.setContentView(view, contentLp);

        // "0" shows only lil_one and "1" shows only lil_two; any other value leaves both as the
        // layout sets them.
        switch (type)
        {
            case "0":
                lil_one.setVisibility(View.VISIBLE);
                lil_two.setVisibility(View.GONE);
                break;

            case "1":
                lil_one.setVisibility(View.GONE);
                lil_two.setVisibility(View.VISIBLE);
                break;

        }
        tev_cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                // The listener runs before dismiss, while the dialog is still on screen.
                NewDownLoadDialog.itemClickListener.onCancelItemClick();
                loadingDialog.dismiss();


            }
        });



        tev_sure.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                NewDownLoadDialog.itemClickListener.onSureItemClick();
                loadingDialog.dismiss();


            }
        });

        tev_yes_sure.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                // Routed to onYesSureItemClick; like the other buttons, it dismisses after the
                // callback returns.
                NewDownLoadDialog.itemClickListener.onYesSureItemClick();
                loadingDialog.dismiss();


            }
        });

        return loadingDialog;

    }


    /**
     * One slot for the whole class; the most recent createLinesDialog call decides which listener
     * every open dialog uses.
     */
    private static Item1ClickListener itemClickListener;
    public interface Item1ClickListener
    {
        void onSureItemClick();

        void onCancelItemClick();

        void onYesSureItemClick();
    }


}
