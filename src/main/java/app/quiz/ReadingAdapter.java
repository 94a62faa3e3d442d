/*
 * Shows multiple-choice questions for reading, one card per question, built from parallel lists of
 * questions, four options and optional answers. When answers is null, the stored first option is
 * taken as correct and the four options are shown in random order. Each bind also builds a plain
 * share text and gives it, with the holder, to a ShareMenuListener on the card's bottom
 * navigation. That listener calls back into shareImage to send a screenshot file.
 */
package app.quiz;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.branorex.hindisciencegk.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class ReadingAdapter extends RecyclerView.Adapter {
    public ArrayList<String> questions;
    public ArrayList<String> optionA;
    public ArrayList<String> optionB;
    public ArrayList<String> optionC;
    public ArrayList<String> optionD;
    public ArrayList<String> answers;
    public Context context;

    public class ReadingViewHolder extends RecyclerView.ViewHolder {
        public TextView questionView,answerView,optionAView,optionBView, optionCView,optionDView;
        public BottomNavigationView shareNavigation;
        public LinearLayout shareLayout;


        public ReadingViewHolder(@NonNull View itemView) {
            super(itemView);
            questionView = itemView.findViewById(R.id.txtQue);
            optionAView = itemView.findViewById(R.id.txtOp1);
            optionBView = itemView.findViewById(R.id.txtOp2);
            optionCView = itemView.findViewById(R.id.txtOp3);
            optionDView = itemView.findViewById(R.id.txtOp4);
            answerView = itemView.findViewById(R.id.txtAns);
            shareNavigation =  itemView.findViewById(R.id.suvi_bottom_navigation_share);
            shareLayout = itemView.findViewById(R.id.llqueshare);

        }
    }

    /**
     * answers may be null. The other lists must hold at least questions.size() entries, because
     * every bound position reads all of them.
     */
    public ReadingAdapter(ArrayList<String> questions, ArrayList<String> optionA, ArrayList<String> optionB, ArrayList<String> optionC, ArrayList<String> optionD, ArrayList<String> answers, Context context){
        this.questions = questions;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.answers = answers;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_reading, parent, false);
        return new ReadingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReadingViewHolder readingHolder = (ReadingViewHolder) holder;

        // With an answer list, the options appear in stored order under A to D, and the answer
        // line shows the stored answer text.
        if(answers != null){
            readingHolder.questionView.setText((position+1) + ". " +questions.get(position));
            readingHolder.optionAView.setText("A. "+optionA.get(position));
            readingHolder.optionBView.setText("B. "+optionB.get(position));
            readingHolder.optionCView.setText("C. "+optionC.get(position));
            readingHolder.optionDView.setText("D. "+optionD.get(position));
            readingHolder.answerView.setText("Ans. "+answers.get(position));

        }
        else{
            // Without an answer list the first option is the correct one; options are shown shuffled
            ArrayList<String> options = new ArrayList<>();
            options.add(optionA.get(position));
            options.add(optionB.get(position));
            options.add(optionC.get(position));
            options.add(optionD.get(position));
            // The shuffle runs on every bind, so the order can change each time the row is
            // rebound. For example, stored options P, Q, R, S may show as R, P, S, Q with answer
            // P.
            Collections.shuffle(options);
            readingHolder.questionView.setText((position+1) + ". "+questions.get(position));
            readingHolder.optionAView.setText("A. "+options.get(0));
            readingHolder.optionBView.setText("B. "+options.get(1));
            readingHolder.optionCView.setText("C. "+options.get(2));
            readingHolder.optionDView.setText("D. "+options.get(3));
            // The answer line uses the unshuffled first option, so it names the correct text
            // whatever letter that option landed under.
            readingHolder.answerView.setText("Ans. "+optionA.get(position));
        }

        // Each parsed HTML string is joined by string concatenation, which turns it into plain
        // text, so styling is dropped from the shared text.
        String textShare =  null;
        if(answers!=null){
            textShare = Html.fromHtml(questions.get(position))+"\n"+
                    Html.fromHtml(optionA.get(position))+"\n"+
                    Html.fromHtml(optionB.get(position))+"\n"+
                    Html.fromHtml(optionC.get(position))+"\n"+
                    Html.fromHtml(optionD.get(position))+"\n"+
                    Html.fromHtml(answers.get(position)+"\ngk-quiz.example");
        }
        else{
            // Without answers, the share text lists the options in stored order rather than the
            // shuffled display order, and it has no answer line; the fixed footer line is appended
            // to the last option.
            textShare = Html.fromHtml(questions.get(position))+"\n"+
                    Html.fromHtml(optionA.get(position))+"\n"+
                    Html.fromHtml(optionB.get(position))+"\n"+
                    Html.fromHtml(optionC.get(position))+"\n"+
                    Html.fromHtml(optionD.get(position)+"\ngk-quiz.example");
        }

        // A new listener replaces the previous one on each bind, so the menu always acts on the
        // question now shown in this holder.
        readingHolder.shareNavigation.setOnNavigationItemSelectedListener(new ShareMenuListener(this, textShare, readingHolder));

    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    /**
     * Shares the file through the chooser as a content Uri of the app's FileProvider, which the
     * chosen app may read, with the same text as subject and body.
     */
    public final void shareImage(File file){
        // The authority is the package name plus .provider. It must match a FileProvider declared
        // for the app, or getUriForFile fails.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("image/*");
        // Without this read grant, the receiving app could not open the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        intent.putExtra(android.content.Intent.EXTRA_SUBJECT,"gk-quiz.example");
        intent.putExtra(android.content.Intent.EXTRA_TEXT,"gk-quiz.example");
        intent.putExtra(Intent.EXTRA_STREAM, uri);

        context.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
