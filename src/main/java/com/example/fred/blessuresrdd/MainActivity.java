package com.example.fred.blessuresrdd;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RadioButton;

import java.util.Random;

public class MainActivity extends AppCompatActivity {

    @Override //appelé automatiquement a la creation de l'activité
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main); //defini l'écran graphique a afficher
    }


    /**
     * Called on each click of a button b1 to b13. Each button sets a modifier from -5 to +7 for
     * the roll below.
     */
    public void onRadioButtonClicked(View view) { //fonction appelée a chaque fois qu'un des boutons est cliqué
        boolean checked = ((RadioButton) view).isChecked();
        int modif=0; //pas de malus ni de bonus par defaut

        String enc="";
        int img = -1; //valeur par defaut

        // Check which radio button was clicked
        switch(view.getId()) { //vérifie quel bouton radio a été cliqué et modifie les résultats emnsuite en fonction
            // The break runs whether or not the button is checked, so an unchecked click leaves
            // modif at 0.
            case R.id.b1:
                if (checked)
                    modif = -5;
                    break;
            case R.id.b2:
                if (checked)
                    modif = -4;
                    break;
            case R.id.b3:
                if (checked)
                    modif = -3;
                    break;
            case R.id.b4:
                if (checked)
                    modif = -2;
                    break;
            case R.id.b5:
                if (checked)
                    modif = -1;
                    break;
            case R.id.b6:
                if (checked)
                    modif = 0;
                    break;
            case R.id.b7:
                if (checked)
                    modif = 1;
                    break;
            case R.id.b8:
                if (checked)
                    modif = 2;
                    break;
            case R.id.b9:
                if (checked)
                    modif = 3;
                    break;
            case R.id.b10:
                if (checked)
                    modif = 4;
                    break;
            case R.id.b11:
                if (checked)
                    modif = 5;
                    break;
            case R.id.b12:
                if (checked)
                    modif = 6;
                    break;
            case R.id.b13:
                if (checked)
                    modif = 7;
                    break;
        }

        //calcul resultat blessure
        // With modif from -5 to 7, the total ranges from -3 to 27. For example, 6 + 2 + 5 gives
        // 13.
        int jet = desFaces.de(10) + modif + desFaces.de(10); //2d10 avec modificateur

        //situations en fonction du lancer de 2d10+modif
        int[] seuils={10,15,19,30};
        // Each die is rolled when the array is built, so all four rows roll even though only one
        // is shown.
        String[] blessures={"Contusion, éraflure\n-"+desFaces.de(4)+" endurance",
                "Blessure légère\n-"+desFaces.de(6)+" endurance",
                "Blessure grave\n-"+(desFaces.de(6)+desFaces.de(6))+" endurance\n-2 points de vie",
                "Blessure critique\nendurance à 0"};

        // The second table keeps the same four thresholds and only replaces the texts.
        RadioButton rb = findViewById(R.id.radioButton2);
        if (rb.isChecked()) { //si la radiobox est cochée alors les resultats proposés sont ceux des creatures sans armures comme sur les masses critiques
            String[] blessures2={"Contusion \n-"+desFaces.de(4)+" endurance",
                    "Contusion\n-"+desFaces.de(6)+" endurance",
                    "Blessure légère \n-"+(desFaces.de(6)+desFaces.de(6))+" endurance",
                    "Blessure légère\nendurance à 0\n-1 point de vie"};
            blessures=blessures2;
        }

        // Every total is at most 30, so a row is always chosen and enc is never empty. A total of
        // 13 falls in the second row (11 to 15).
        for (int i = 0; i < seuils.length; i++)
        { //determine quelle ligne afficher des tableaux résultats plus haut fonction du resultat de jet
            if (jet <= seuils[i]) {
                enc=blessures[i];
                break;
            }
        }

        // Only the first table's last row has this exact text, so the second table never adds hit
        // point loss. This is reached for totals of 20 to 27: 23 gives 4 + 3 = 7 points.
        if (enc.equals("Blessure critique\nendurance à 0")) { //si résultat est au delà de 19 alors cela abouti à de nouveaux dégats sur les pv
            int pdv=4+ (jet-20);
            enc+="\n-"+pdv+" points de vie";
        }


        // In the second table the "Blessure légère" rows also contain the word, but contusion rows
        // never do. Without a wound, img stays -1 and no location is drawn.
        if (enc.contains("Blessure")) {//Si une blessure a été determinée par le lancer du dé alors on determine l'image/la localisation de la blessure
            //calcul resultat localisation
            int[] seuils2 = {3, 6, 8, 12, 14, 18, 20};
            jet = desFaces.de(20);

            // d20 ranges map to indices 0 to 6: 1-3 gives 0, 4-6 gives 1, and 19-20 gives 6. These
            // indices must match the switch in affiche.
            for (int i = 0; i < seuils2.length; i++) { //determine quelle ligne utiliser
                if (jet <= seuils2[i]) {
                    img=i;
                    break;
                }
            }

        }




        Intent intent = new Intent(this, affiche.class); //defini l' 'activité qui va etre échangée
        intent.putExtra("titre", "Blessure :"); // Champs à passer au suivant
        intent.putExtra("texte", enc);
        intent.putExtra("imageView", R.drawable.tete);
        intent.putExtra("source", img);
        startActivity(intent);  // envoie vers l'activité affiche
    }


    public static class desFaces { //fonction qui retourne 1 aleatoire pour un de n faces
        public static int de(int faces) { //le resultat va de 1 à la vaeleur choisie pour n
            Random r = new Random(); //nouvelle instance random
            // nextInt(faces) plus 1 gives 1 to faces. A value of faces below 1 makes nextInt
            // throw.
            int jet=r.nextInt((faces-1)+1)+1; //calcul, le +1 final permet que 0 ne soit pas possible
            return jet;
        }
    }

}
