/*
 * Shows a result screen built from the launching intent's extras. A title and body text go into
 * two text views, and an integer index picks which of seven drawables the image view shows.
 */
package com.example.fred.blessuresrdd;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

public class affiche extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affiche);

        //récupération des donnees passées à affiche et affichage de celles-ci
        Bundle bundle = getIntent().getExtras();
        String type = bundle.getString("titre");
        String rencontre = bundle.getString("texte");
        // The sender passes -1 when no location was rolled, otherwise an index from 0 to 6 taken
        // from its location thresholds.
        final int indice =  bundle.getInt("source");



        TextView titre = findViewById(R.id.titre);
        titre.setText(type);
        TextView texte = findViewById(R.id.texte);
        texte.setText(rencontre);

        ImageView imgSetDynamic = findViewById(R.id.imageView);

        // With -1 the image view keeps what the layout defines; any other value outside 0 to 6
        // matches no case and leaves it unchanged too.
        if(indice!=-1) { //si il y a une image a afficher alors son indice est passé par intent
            // The case order must follow the sender's threshold order, or a roll shows the wrong
            // body part.
            switch (indice) {
                case 0:
                    imgSetDynamic.setImageResource(R.drawable.jambed);
                    break;
                case 1:
                    imgSetDynamic.setImageResource(R.drawable.jambeg);
                    break;
                case 2:
                    imgSetDynamic.setImageResource(R.drawable.ventre);
                    break;
                case 3:
                    imgSetDynamic.setImageResource(R.drawable.poitrine);
                    break;
                case 4:
                    imgSetDynamic.setImageResource(R.drawable.bras);
                    break;
                case 5:
                    imgSetDynamic.setImageResource(R.drawable.brasarme);
                    break;
                case 6:
                    imgSetDynamic.setImageResource(R.drawable.tete);
                    break;
            }
        }
    }

}
