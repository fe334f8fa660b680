/*
 * Plays bundled karaoke backing tracks picked from a song list, and lets the user record their
 * voice and play it back. onCreate sets up a banner ad, fonts and a frame animation, then fills
 * the list from the parallel title, icon and artist arrays. The row listener, wrapped in
 * SongClickListener, turns a row position into a song key field. managerOfSound matches that key
 * by reference to a raw resource, replaces the shared mp player and arranges a Timer that steps
 * the dialog's progress bar. openKaraokePanel builds the dialog whose four recording buttons all
 * reach onClick, where mediaRecorder, mediaPlayer and the shared AudioSavePathInDevice move
 * through record, stop, play and stop-playing. mBar, resultView and those buttons exist only after
 * openKaraokePanel has run, so the timer ticks and onClick depend on it.
 */
package com.welraro.karaokepopmp3;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements View.OnClickListener so the four recording buttons in the karaoke dialog can share
 * one handler, onClick, which tells them apart by view id.
 */
public class PlaylistActivity extends Activity implements View.OnClickListener {
    /**
     * Sent with the permission request and checked in onRequestPermissionsResult, which ignores
     * results that carry any other request code.
     */
    private static final int REQUEST_CODE_PLAYLIST_PERMISSIONS = 123;
    public static String vfilepath;
    private AdRequest adRequest;
    private AdView adView;
    ImageView anim, anim2;
    /**
     * Starts at 0 by Java default and is 1 once onCreate has sent the first request. Each failed
     * load then takes it through 2, 3 and 4; from 4 on, a failure only shows a toast and no new
     * request is made.
     */
    private int loadBannerAgain;
    /**
     * Frame animation taken from anim's background in onCreate. onWindowFocusChanged starts and
     * stops it; nothing else in this class does.
     */
    AnimationDrawable animAnimation, animAnimation2;
    /**
     * Play/pause button in the karaoke dialog; null until openKaraokePanel has inflated the
     * dialog.
     */
    ImageButton btnPlay;
    /**
     * The four recording buttons from the dialog. onClick enables and disables them to follow the
     * record, stop, play and stop-playing steps, so each step leaves the others in a state that
     * fits it.
     */
    Button buttonPlayLastRecordAudio, buttonStart, buttonStop, buttonStopPlayingRecording;
    /**
     * Replaced by every openKaraokePanel call. onClick looks its buttons up again through this
     * reference to run the bounce animation, so it has to be the dialog that is showing.
     */
    Dialog dialog;
    public CheckBox dontShowAgain;
    ListView list;
    /**
     * Progress bar in the dialog. The timer task raises it by one on each tick that is not paused,
     * and posts to it to reach the main thread.
     */
    private SeekBar mBar;
    InterstitialAd mInterstitialAd;
    /**
     * Plays back the last recording. Each Play click creates a new one, and the stop-playing
     * button stops and releases it.
     */
    MediaPlayer mediaPlayer;
    /**
     * Recorder used by the dialog buttons. MediaRecorderReady builds a fresh one set to the
     * current path, and Stop releases it after stopping.
     */
    MediaRecorder mediaRecorder;
    public static final String PREFS_NAME = "MyPrefsFile1";
    /**
     * Source of the random letters picked by CreateRandomAudioFileName.
     */
    Random random = new Random();
    public static final int RequestPermissionCode = 1;
    /**
     * Status label in the dialog. onClick writes the current recording or playback step into it.
     */
    private TextView resultView;
    ScrollView scw;
    /**
     * Tick task made when a track reports it is prepared; the timer runs it on its own thread.
     */
    private TimerTask task;
    WebView webView01;
    /**
     * 99 song titles, shown by list position 0 to 98. Their order must match the switch cases in
     * the click listener and the artistname entries at the same index.
     */
    String[] itemname ={
            "Dunia Tipu - Tipu ",
            "Entah Siapa Yang Salah ( Orang Ketiga ) ",
            "Hati - Hati Di Jalan",
            "Kesempurnaan Cinta",
            "Kisah Sempurna ",
            "Kota Mati ",
            "Merasa Indah ",
            "Pesan Terakhir ",
            "Salah Baca Pertanda ",
            "Tiba - Tiba Hilang ",

            "Akhirnya Kumenemukanmu ",
            "Aku Takut ",
            "Andai Aku Bisa ",
            "Asal Kau Bahagia",
            "Awas Jatuh Cinta ",
            "Benci Untuk Mencinta ",
            "Cinta Ini Membunuhku ",
            "Cinta Luar Biasa ",
            "Cinta Sejati ",
            "Cinta Tak Harus Memiliki ",

            "Dealova ",
            "Dia ",
            "Hanya Rindu",
            "Harusnya Aku ",
            "Jikalau Kau Cinta ",
            "Aku Dan Perasaan Ini ",
            "Kekasih Bayangan ",
            "Kemarin",
            "Kenangan Terindah ",

            "Pelukku Untuk Pelikmu ",
            "Manusia Bodoh ",
            "Masih Di Sini Masih Denganmu ",
            "Menghapus Jejakmu ",
            "Menunggu Kamu ",
            "Belum Siap Kehilangan",
            "Mungkinkah ",
            "Pura Pura Lupa ",
            "Sampai Tutup Usia ",

            "Selalu Ada ",
            "Selimut Tetangga ",
            "Tak Kan Pernah Ada ",
            "Tak Mungkin Bersama ",
            "Tentang Rindu",
            "Terendap Laraku ",
            "Yang Terdalam ",
            "Aisyah Isteri Rosululloh",
            "Aku Bukan Untukmu",

            "Aku Milikmu",
            "Aku Rela ",
            "Bunga",
            "Benci Kusangka Sayang ",
            "Berbeza Kasta ",
            "Bila Rasaku Ini Rasamu ",
            "Bintang Di Surga  ",
            "Kecewa Dalam Setia ",
            "Cinta Dalam Hati ",

            "Cinta Karena Cinta",
            "Cinta Terbaik ",
            "Kumau Dia",
            "Disaat Sendiri ",
            "Ditinggal Lagi ",
            "Janji Suci ",
            "Kamulah Satu Satunya",
            "Lathi",
            "Maafkan Aku ",
            "Mungkin ",

            "Pemilik Hati ",
            "Perlahan ",
            "Rindu Setengah Mati ",
            "Salah Apa Aku ",
            "Selimut Hati ",
            "Semua Tentang Kita ",
            "Surat Cinta Untuk Starla ",
            "Waktu Yang Salah ",
            "Cara Lupakanmu ",
            "Memilih Dia ",

            "Kala Cinta Menggoda",
            "Syahara ",
            "Cinta Terakhirku ",
            "Pilihan Yang Terrbaik ",
            "Rumah Singgah ",
            "Sang Dewi ",
            "Sisa Rasa ",
            "Tak Ingin Usai ",
            "Dulu ",
            "Hati Lain Di Hatimu ",

            "Bertahan Pergi ",
            " Sayangnya",
            "Usai ",
            "Tertawan Hati ",
            "Putus Tapi Cinta",
            "Semata Karenamu",
            "Mimpi ",
            "Tak Pantas Terluka ",
            "Ditentukan Untuk Bersama ",
            "Buru Buru ",

            "Nyaman Tak Cukup ",
            "Aku Yang Terluka ",
            "Sampai Mati",

    };
    /**
     * Artist for each title, given to CustomListAdapter as its fourth argument next to itemname,
     * so entry i labels the same row as itemname entry i.
     */
    String [] artistname = {

            "Yura Yunita",
            "Thomas Arya",
            "Tulus",
            "Rizky Febian",
            "Mahalini",
            "Noah",
            "Tiara Andini",
            "Lyodra",
            "Mark Natama",
            "Mawar De Jongh",
            "Naff",
            "Revblik",
            "Chrisye",
            "Armada",
            "Armada",
            "Naif",
            "d'Masif",
            "Andmesh",
            "Andmesh",
            "St 12",
            "Once",
            "Anji",
            "Andmesh",
            "Armada",
            "Judika",
            "Revblik",
            "Cakra Khan",
            "Seventeen",
            "Samsons",
            "Naff",
            "Ada Band",
            "Goliath",
            "Noah",
            "Anji",
            "Steven",
            "Stinky",
            "Petrus Mahendra",
            "Angga candra",
            "Blackout",
            "Revblik",
            "Geisha",
            "Judika",
            "Virzha",
            "Fiera Besari",
            "Peterpan",
            "NIssa Sabyan ",
            "Rossa ",
            "Ponky",
            "Tri Suaka ",
            "Thomas Arya ",
            "Sonia ",
            "Thomas Arya ",
            "Kerispatih ",
            "Peterpan",
            "Thomas Arya ",
            "Ungu",
            "Judika",
            " Cassandra",
            "Andmesh ",
            "Dadali ",
            "Aditya ",
            "Yovie & Nuno ",
            "Dewa ",
            "Weird Genius ft. Sara Fajira ",
            "Ungu ",
            "Melly Goeslow ",
            "Armada ",
            "Guyon Waton ",
            "d'Masiv ",
            "Ilir 7 ",
            "Dewa ",
            "Noah",
            "Vorgout Tambayon ",
            "Fiera  ",
            "Gisel",
            "BCL ",
            "Noah ",
            "Thomas Arya ",
            "Bagas Ran",
            "Ziva Magnolya",
            "Fabio Ashar ",
            "Lyodra & Andi Riyanto ",
            "Mahalini",
            "Keisya Levranka ",
            "Danar",
            "Fabio Ashar ",
            "Raisa ",
            "Juicy Luicy ",
            "Tiara Andini ",
            "Awdella ",
            "Andmesh",
            "Mario  ",
            "Putri Ariani ",
            "Keisya Levronka ",
            "Once Mekel",
            "Mahalini ",
            "Raisa",
            "Judika ",
            "Anji ",
    };

    // one play icon per song, followed by the list end icon
    Integer[] imgid = {
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,

            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,

            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,

            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,

            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,

            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,

            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,

            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,

            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,

            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.play_t,
            R.drawable.iconlist2,
    };
    /**
     * This activity held as a Context, here to load the blink animation. The field initializer can
     * use this because it runs while the object is being constructed.
     */
    final Context context = this;
    /**
     * Made along with the activity and released in onDestroy. The recording buttons work with
     * mediaRecorder, not with this object.
     */
    private MediaRecorder recorder = new MediaRecorder();
    /**
     * Made along with the activity and released in onDestroy. Playback of recordings goes through
     * mediaPlayer, not through this object.
     */
    private MediaPlayer player = new MediaPlayer();
    private boolean recording = false;
    private boolean playing = false;
    /**
     * The song list click acts only while this is null.
     */
    private File outfile = null;
    /**
     * Full path of the current recording. Each Record click sets it to the AudioCS folder plus a
     * timestamp name. MediaRecorderReady writes to it and Play reads it, so before the first
     * Record it is still null.
     */
    String AudioSavePathInDevice = null;
    /**
     * Alphabet for CreateRandomAudioFileName. Each output character is drawn with equal chance
     * from these 16 letters.
     */
    String RandomAudioFileName = "ABCDEFGHIJKLMNOP";
    /**
     * While true, timer ticks still run, but they skip the increment, so the progress bar stays
     * where it is.
     */
    boolean pause = false;
    /**
     * Number of counted ticks shown on mBar. Each unpaused tick adds one, so it advances by 1 per
     * tick period.
     */
    int progress = 0;
    /**
     * Timer made in onPrepared to drive the progress ticks; onDestroy cancels it.
     */
    private Timer timer = null;
    /**
     * Player of the current backing track. managerOfSound resets and releases the previous one
     * before it creates the next, so at most one track is held here at a time.
     */
    MediaPlayer mp = null;
    /**
     * Song keys. The list click passes one of these fields to managerOfSound, which matches it
     * with ==, so it is the field's object that counts and the text is only compared by reference.
     * Equal string literals are interned as one object, so two fields with the same text would
     * both match the earlier branch; each text must therefore differ from all the others. This
     * group holds the keys for rows 0 to 9.
     */
    String dunia_tipu_tipu = "dunia_tipu_tipu !";
    String entah_siapa_yang_salah = "entah_siapa_yang_salah!";
    String hati_hati_di_jalan = "hati_hati_di_jalan!";
    String kesempurnaan_cinta = "kesempurnaan_cinta !";
    String kisah_sempurna = "kisah_sempurna !";
    String kota_mati = "kota_mati !";
    String merasa_indah = "merasa_indah !";
    String pesan_terakhir = "pesan_terakhir !";
    String salah_baca_pertanda = "salah_baca_pertanda !";
    String tiba_tiba_hilang = "tiba_tiba_hilang !";

    /**
     * Keys for rows 10 to 19, in the same order as the switch cases and titles.
     */
    String akhirnya_kumenemukanmu = "akhirnya_kumenemukanmu!";
    String aku_takut = "aku_takut!";
    String andai_aku_bisa = "andai_aku_bisa!";
    String asal_kau_bahagia = "asal_kau_bahagia!";
    String awas_jatuh_cinta = "awas_jatuh_cinta!";
    String benci_untuk_mencinta = "benci_untuk_mencinta !";
    String cinta_ini_membunuhku = "cinta_ini_membunuhku!";
    String cinta_luar_biasa = "cinta_luar_biasa!";
    String cinta_sejati = "cinta_sejati !";
    String cinta_tak_harus_memiliki = "cinta_tak_harus_memiliki !";

    /**
     * Keys for rows 20 to 29. Texts ending in .mp3, or with extra spaces, behave like the rest,
     * because only the reference is compared.
     */
    String dealova = "dealova !";
    String dia = "dia !";
    String hanya_rindu = "hanya_rindu !";
    String harusnya_aku = "harusnya_aku !";
    String jikalau_kau_cinta = "jikalau_kau_cinta !";
    String aku_dan_perasaan_ini = "aku_dan_perasaan_ini.mp3 !";
    String kekasih_bayangan = "kekasih_bayangan !";
    String kemarin = "kemarin !";
    String kenangan_terindah = "kenangan_terindah !";
    String pelukku_untuk_pelikmu = "pelukku_untuk_pelikmu.mp3!";

    /**
     * Keys for rows 30 to 39.
     */
    String manusia_bodoh = "manusia_bodoh !";
    String masih_di_sini_masih_denganmu = "masih_di_sini_masih_denganmu !";
    String menghapus_jejakmu = "menghapus_jejakmu!";
    String menunggu_kamu = "menunggu_kamu !";
    String belum_siap_kehilangan = "belum_siap_kehilangan.mp3!";
    String mungkinkah = "mungkinkah!";
    String pura_pura_lupa = "pura_pura_lupa !";
    String sampai_tutup_usia = "sampai_tutup_usia !";
    String selalu_ada = "selalu_ada  !";
    String selimut_tetangga = "selimut_tetangga !";

    /**
     * Keys for rows 40 to 46.
     */
    String tak_kan_pernah_ada = "tak_kan_pernah_ada!";
    String tak_mungkin_bersama = "tak_mungkin_bersama !";
    String tentang_rindu = "tentang_rindu !";
    String terendap_laraku = "terendap_laraku  !";
    String yang_terdalam = "yang_terdalam  !";
    String aisyah_isteri_rosululloh = "aisyah_isteri_rosululloh!";
    String aku_bukan_untukmu = "aku_bukan_untukmu!";

    /**
     * Keys for rows 47 to 55.
     */
    String aku_milikmu = "aku_milikmu!";
    String aku_rela = "aku_rela!";
    String bunga = "bunga.mp3!";
    String benci_kusangka_sayang = "benci_kusangka_sayang !";
    String berbeza_kasta = "berbeza_kasta!";
    String bila_rasaku_ini_rasamu = "bila_rasaku_ini_rasamu.mp3!";
    String bintang_di_surga = "bintang_di_surga !";
    String kecewa_dalam_setia = "kecewa_dalam_setia.mp3 !";
    String cinta_dalam_hati = "cinta_dalam_hati !";

    /**
     * Keys for rows 56 to 65.
     */
    String cinta_karena_cinta = "cinta_karena_cinta !";
    String cinta_terbaik = "cinta_terbaik !";
    String kumau_dia = "kumau_dia.mp3 !";
    String di_saat_sendiri = "di_saat_sendiri !";
    String ditinggal_lagi = "ditinggal_lagi.mp3 !";
    String janji_suci = "janji_suci !";
    String kamulah_satu_satunya = "kamulah_satu_satunya!";
    String lathi = "lathi !";
    String maafkan_aku = "maafkan_aku !";
    String mungkin = "mungkin!";

    /**
     * Keys for rows 66 to 75.
     */
    String pemilik_hati = "pemilik_hati!";
    String perlahan = "perlahan !";
    String rindu_setengah_mati = "rindu_setengah_mati !";
    String salah_apa_aku = "salah_apa_aku!";
    String selimut_hati = "selimut_hati!";
    String semua_tentang_kita = "semua_tentang_kita !";
    String surat_cinta_untuk_starla = "surat_cinta_untuk_starla !";
    String waktu_yang_salah = "waktu_yang_salah !";
    String cara_lupakanmu = "cara_lupakanmu.mp3 !";
    String memilih_dia = "memilih_dia.mp3!";

    /**
     * Keys for rows 76 to 85.
     */
    String kala_cinta_menggoda = "kala_cinta_menggoda.mp3!";
    String syahara = "syahara.mp3 !";
    String cinta_terakhirku = "cinta_terakhirku!";
    String pilihan_yang_terbaik = "pilihan_yang_terbaik !";
    String rumah_singgah = "rumah_singgah !";
    String sang_dewi = "sang_dewi !";
    String sisa_rasa = "sisa_rasa !";
    String tak_ingin_usai = "tak_ingin_usai!";
    String dulu = "dulu!";
    String hati_lain_di_hatimu = "hati_lain_di_hatimu!";

    /**
     * Keys for rows 86 to 95.
     */
    String bertahan_pergi = "bertahan_pergi!";
    String sayangnya = "sayangnya!";
    String usai = "usai!";
    String tertawan_hati = "tertawan_hati!";
    String putus_tapi_cinta = "putus_tapi_cinta!";
    String semata_karenamu = "semata_karenamu !";
    String mimpi = "mimpi !";
    String tak_pantas_terluka = "tak_pantas_terluka !";
    String ditentukan_untuk_bersama = "ditentukan_untuk_bersama !";
    String buru_buru = "buru_buru!";

    /**
     * Keys for the last rows, 96 to 98.
     */
    String nyaman_tak_cukup = "nyaman_tak_cukup!";
    String aku_yang_terluka = "aku_yang_terluka!";
    String sampai_mati = "sampai_mati!";

    /**
     * Order matters here: the content view must be set before any findViewById, and the adapter
     * must be attached before row clicks can produce positions. The permission check runs last,
     * after the UI is built.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflates the playlist layout. Every findViewById below, including the banner container,
        // the animation image and the list, depends on it.
        setContentView(R.layout.activity_playlist);
        // Starts the ads SDK with an empty completion callback. The banner request below is sent
        // right away and does not wait for this to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        this.adView = new AdView(this);
        // One request object kept in a field, so the failure listener can send the same request
        // again.
        this.adRequest = new AdRequest.Builder().build();
        // Size and ad unit must both be set before loadAd; the banner is then added to
        // layoutBannerAds.
        this.adView.setAdSize(AdSize.BANNER);
        this.adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        ((LinearLayout) findViewById(R.id.layoutBannerAds)).addView(this.adView);
        // The result of this load comes back later on the main thread, so the listener attached on
        // the next line still receives it.
        this.adView.loadAd(this.adRequest);
        this.adView.setAdListener(new AdListener() {
            public void onAdFailedToLoad(LoadAdError adError) {
                // A failed load is retried only while loadBannerAgain is 1, 2 or 3. onCreate
                // raises it to 1 after the first request, before any load result can arrive. Each
                // retry shows the counter value and raises it, so at most three retries are made.
                if (PlaylistActivity.this.loadBannerAgain == 1 || PlaylistActivity.this.loadBannerAgain == 2 || PlaylistActivity.this.loadBannerAgain == 3) {
                    PlaylistActivity.this.adView.loadAd(PlaylistActivity.this.adRequest);
                    // Shows the counter with a leading space, for example " 1" on the first retry
                    // and " 3" on the last.
                    Toast.makeText(PlaylistActivity.this.getApplicationContext(), " " + PlaylistActivity.this.loadBannerAgain, Toast.LENGTH_SHORT).show();
                    PlaylistActivity.this.loadBannerAgain++;
                    return;
                }
                // Reached once retries run out, when the counter is 4 or more; it shows a toast
                // with empty text.
                Toast.makeText(PlaylistActivity.this.getApplicationContext(), "", Toast.LENGTH_SHORT).show();

            }


            // Shows a thank-you toast each time the banner is clicked.
            public void onAdClicked() {
                Toast.makeText(PlaylistActivity.this.getApplicationContext(), "Terimakasih Anda sudah Mengklik iklan ini", Toast.LENGTH_SHORT).show();
            }

            public void onAdLoaded() {
            }
        });
        // Counts banner requests; the failure listener reads it and raises it on each retry.
        this.loadBannerAgain++;

        // Sets the gifanimasi drawable as the image background, then reads it back and casts it.
        // The cast throws ClassCastException if that drawable is not an animation list.
        this.anim = findViewById(R.id.imageAnim);
        anim.setBackgroundResource(R.drawable.gifanimasi);
        this.animAnimation = (AnimationDrawable) this.anim.getBackground();
        // One Typeface from the assets folder, shared by the three labels below.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/DS-DIGIB.TTF");
        ((TextView) findViewById(R.id.play)).setTypeface(font);
        ((TextView) findViewById(R.id.textView1)).setTypeface(font);
        TextView textView = findViewById(R.id.textView2);
        textView.setTypeface(font);
        // textView2 gets the blink animation from res/anim, loaded through the context field.
        textView.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.blink));
        // The folder icon only shows a "next version" toast.
        findViewById(R.id.imageFolder).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toast.makeText(PlaylistActivity.this.getApplicationContext(), "Versi Berikutnya", Toast.LENGTH_SHORT).show();
            }
        });
        // Song list whose positions index itemname, artistname and imgid together.
        this.list = findViewById(R.id.list);
        // The adapter gets the titles, the icons and the artistname entries. Row positions from it
        // are what the click switch uses.
        this.list.setAdapter(new CustomListAdapter(this, this.itemname, this.imgid, this.artistname));
        // SongClickListener wraps the inner listener. The inner listener maps a row position to
        // its song key and hands that key to managerOfSound.
        this.list.setOnItemClickListener(new SongClickListener(this, new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks are acted on only while outfile is null; otherwise the whole switch is
                // skipped and no track changes.
                if (PlaylistActivity.this.outfile == null) {

                    // Position i selects the key for row i. A position outside 0 to 98 matches no
                    // case and does nothing. To add a song, add its case here with the next free
                    // number.
                    switch (position) {
                        // Row 0 is itemname entry "Dunia Tipu - Tipu ", and its key leads
                        // managerOfSound to R.raw.dunia_tipu_tipu.
                        case 0:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.dunia_tipu_tipu);
                            break;
                        case 1:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.entah_siapa_yang_salah);

                            break;
                        case 2:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.hati_hati_di_jalan);

                            break;
                        case 3:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.kesempurnaan_cinta);

                            break;
                        case 4:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.kisah_sempurna);

                            break;
                        case 5:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.kota_mati);

                            break;
                        case 6:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.merasa_indah);

                            break;
                        case 7:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.pesan_terakhir);

                            break;
                        case 8:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.salah_baca_pertanda);

                            break;
                        case 9:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.tiba_tiba_hilang);

                            break;
                        // Second block of ten rows. Case numbers must match the order of both the
                        // title array and the key fields.
                        case 10:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.akhirnya_kumenemukanmu);

                            break;
                        case 11:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.aku_takut);

                            break;
                        case 12:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.andai_aku_bisa);

                            break;
                        case 13:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.asal_kau_bahagia);

                            break;
                        case 14:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.awas_jatuh_cinta);

                            break;
                        case 15:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.benci_untuk_mencinta);

                            break;
                        case 16:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.cinta_ini_membunuhku);

                            break;
                        case 17:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.cinta_luar_biasa);

                            break;
                        case 18:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.cinta_sejati);

                            break;
                        case 19:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.cinta_tak_harus_memiliki);

                            break;
                        case 20:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.dealova);

                            break;
                        case 21:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.dia);

                            break;
                        case 22:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.hanya_rindu);

                            break;
                        case 23:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.harusnya_aku);

                            break;
                        case 24:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.jikalau_kau_cinta);

                            break;
                        case 25:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.aku_dan_perasaan_ini);

                            break;
                        case 26:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.kekasih_bayangan);

                            break;
                        case 27:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.kemarin);

                            break;
                        case 28:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.kenangan_terindah);

                            break;
                        case 29:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.pelukku_untuk_pelikmu);

                            break;
                        case 30:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.manusia_bodoh);

                            break;
                        case 31:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.masih_di_sini_masih_denganmu);

                            break;
                        case 32:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.menghapus_jejakmu);

                            break;
                        case 33:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.menunggu_kamu);

                            break;
                        case 34:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.belum_siap_kehilangan);

                            break;
                        case 35:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.mungkinkah);

                            break;
                        case 36:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.pura_pura_lupa);

                            break;
                        case 37:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.sampai_tutup_usia);

                            break;
                        case 38:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.selalu_ada);

                            break;
                        case 39:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.selimut_tetangga);

                            break;
                        case 40:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.tak_kan_pernah_ada);

                            break;
                        case 41:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.tak_mungkin_bersama);

                            break;
                        case 42:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.tentang_rindu);

                            break;
                        case 43:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.terendap_laraku);

                            break;
                        case 44:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.yang_terdalam);

                            break;
                        case 45:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.aisyah_isteri_rosululloh);

                            break;
                        case 46:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.aku_bukan_untukmu);

                            break;
                        case 47:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.aku_milikmu);

                            break;
                        case 48:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.aku_rela);

                            break;
                        case 49:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.bunga);

                            break;
                        case 50:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.benci_kusangka_sayang);

                            break;
                        case 51:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.berbeza_kasta);

                            break;
                        case 52:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.bila_rasaku_ini_rasamu);

                            break;
                        case 53:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.bintang_di_surga);

                            break;
                        case 54:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.kecewa_dalam_setia);

                            break;
                        case 55:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.cinta_dalam_hati);

                            break;
                        case 56:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.cinta_karena_cinta);

                            break;
                        case 57:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.cinta_terbaik);

                            break;
                        case 58:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.kumau_dia);

                            break;
                        case 59:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.di_saat_sendiri);

                            break;
                        case 60:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.ditinggal_lagi);

                            break;
                        case 61:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.janji_suci);

                            break;
                        case 62:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.kamulah_satu_satunya);

                            break;
                        case 63:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.lathi);

                            break;
                        case 64:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.maafkan_aku);

                            break;
                        case 65:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.mungkin);

                            break;
                        case 66:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.pemilik_hati);

                            break;
                        case 67:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.perlahan);

                            break;
                        case 68:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.rindu_setengah_mati);

                            break;
                        case 69:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.salah_apa_aku);

                            break;
                        case 70:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.selimut_hati);

                            break;
                        case 71:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.semua_tentang_kita);

                            break;
                        case 72:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.surat_cinta_untuk_starla);

                            break;
                        case 73:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.waktu_yang_salah);

                            break;
                        case 74:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.cara_lupakanmu);

                            break;
                        case 75:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.memilih_dia);

                            break;
                        case 76:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.kala_cinta_menggoda);

                            break;
                        case 77:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.syahara);

                            break;
                        case 78:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.cinta_terakhirku);

                            break;
                        case 79:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.pilihan_yang_terbaik);

                            break;
                        case 80:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.rumah_singgah);

                            break;
                        case 81:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.sang_dewi);

                            break;
                        case 82:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.sisa_rasa);

                            break;
                        case 83:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.tak_ingin_usai);

                            break;
                        case 84:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.dulu);

                            break;
                        case 85:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.hati_lain_di_hatimu);

                            break;
                        case 86:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.bertahan_pergi);

                            break;
                        case 87:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.sayangnya);

                            break;
                        case 88:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.usai);

                            break;
                        case 89:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.tertawan_hati);

                            break;
                        case 90:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.putus_tapi_cinta);

                            break;
                        case 91:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.semata_karenamu);

                            break;
                        case 92:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.mimpi);

                            break;
                        case 93:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.tak_pantas_terluka);

                            break;
                        case 94:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.ditentukan_untuk_bersama);

                            break;
                        case 95:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.buru_buru);

                            break;
                        case 96:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.nyaman_tak_cukup);

                            break;
                        case 97:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.aku_yang_terluka);

                            break;
                        // Highest position handled. A click at 99 or beyond falls through the
                        // switch without playing anything.
                        case 98:
                            PlaylistActivity.this.managerOfSound(PlaylistActivity.this.sampai_mati);

                            break;

                    }
                }

            }
        }));
       // Asks for both permissions at startup if either is missing; if both are already granted,
       // it only shows a toast.
       if (!checkPermissions()) {
           requestPermissions();
       } else {
           Toast.makeText(this, "Permission Granted", Toast.LENGTH_LONG).show();
       }
    }

    /**
     * The banner, the song player with its progress timer, and the recorder and player made with
     * the activity are freed before super.onDestroy, while the activity is still being torn down.
     */
    protected void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }
        // Releases the current backing track, if any was created.
        if (this.mp != null) {
            this.mp.release();
        }
        // Stops further ticks, so no task posts to mBar after the activity is gone.
        if (this.timer != null) {
            this.timer.cancel();
        }
        // These two were created with the activity and are released without a null check, since
        // field initializers always set them.
        this.recorder.release();
        this.player.release();
        super.onDestroy();
    }

    /**
     * Opens the karaoke panel for the song that handler starts: play/pause, progress bar, label
     * and the four recording buttons, whose clicks come to onClick.
     */
    void openKaraokePanel(SongClickListener handler) {
        // A new Dialog on every call. The button and label fields are overwritten with its views,
        // so onClick works on the panel opened last.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_karaoke);
        btnPlay = dialog.findViewById(R.id.btnPlay);
        mBar = dialog.findViewById(R.id.mBar);
        resultView = dialog.findViewById(R.id.resultView);
        buttonStart = dialog.findViewById(R.id.button);
        buttonStop = dialog.findViewById(R.id.button2);
        buttonPlayLastRecordAudio = dialog.findViewById(R.id.button3);
        buttonStopPlayingRecording = dialog.findViewById(R.id.button4);
        // All four recording buttons share this activity's onClick, which switches on their ids.
        buttonStart.setOnClickListener(this);
        buttonStop.setOnClickListener(this);
        buttonPlayLastRecordAudio.setOnClickListener(this);
        buttonStopPlayingRecording.setOnClickListener(this);
        // Play/pause gets its own listener, built with the same handler that opened the panel.
        btnPlay.setOnClickListener(new PlayPauseListener(handler));
        // Cancelling the dialog with back or an outside tap goes to RestartOnCancelListener, again
        // with the same handler.
        dialog.setOnCancelListener(new RestartOnCancelListener(handler));
        dialog.show();
    }

    /**
     * Runs the recording steps by button id: button records, button2 stops recording, button3
     * plays the last recording and button4 stops that playback. The enable states each branch sets
     * lead the user through these steps in order.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            // Record. It only proceeds when both storage and microphone permission are granted;
            // otherwise it asks for them and records nothing on this click.
            case R.id.button:
                if (checkPermissions()) {

                    // Pattern for the file name. kk gives the hour from 1 to 24, so midnight shows
                    // 24, and MMM is the short month name in the default locale. The name goes
                    // down to the second, so two recordings started within the same second get the
                    // same path.
                    SimpleDateFormat df = new SimpleDateFormat("dd_MMM_yyyy_kk_mm_ss");
                    String formattedDate = df.format(new Date());
                    String RecordFileName = formattedDate + ".3gp";
                    // Recordings go to an AudioCS folder at the root of external storage, and the
                    // trailing slash lets the file name be appended directly.
                    String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/AudioCS/";
                    File pF = new File(folderPath);

                    // mkdirs also creates any missing parent folders.
                    if (!pF.exists()) {
                        System.out.println("pF not exist");
                        pF.mkdirs();
                    }
                    // Must be set before MediaRecorderReady, which passes this path to
                    // setOutputFile.
                    AudioSavePathInDevice = folderPath + RecordFileName;
                    MediaRecorderReady();
                    // When prepare or start fails, the buttons and the label stay as they were.
                    try {
                        // prepare has to come before start in MediaRecorder's state order; if
                        // either throws, the break leaves the panel as it was.
                        mediaRecorder.prepare();
                        mediaRecorder.start();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        break;
                    } catch (IOException e) {
                        e.printStackTrace();
                        break;
                    }

                    // Reached only once recording has started, so Stop becomes available and
                    // Record is blocked until then.
                    buttonStart.setEnabled(false);
                    buttonStop.setEnabled(true);

                    // Label reads "Merekam" (recording) while the microphone is running.
                    resultView.setText("Merekam");

                    Toast.makeText(PlaylistActivity.this, "Mulai Merekam", Toast.LENGTH_LONG).show();
                } else {
                    requestPermissions();
                }
                break;

            case R.id.button2:
                // The recorder runs from Record until here; stopping it closes the file.
                mediaRecorder.stop();
                // A released recorder cannot be used again, so the next Record builds a new one
                // through MediaRecorderReady.
                mediaRecorder.release();
                // After stopping, Record and Play are enabled, and both stop buttons are disabled
                // until their step begins.
                buttonStop.setEnabled(false);
                buttonPlayLastRecordAudio.setEnabled(true);
                buttonStart.setEnabled(true);
                buttonStopPlayingRecording.setEnabled(false);
                Toast.makeText(PlaylistActivity.this, "Rekaman Selesai", Toast.LENGTH_LONG).show();

                // A 30 ms bounce on the pressed button, looked up through the current dialog.
                YoYo.with(Techniques.BounceIn)
                        .duration(30)
                        .playOn(dialog.findViewById(R.id.button2));
                resultView.setText("Berhenti Rekam");

                // Checks the file on disk. The toast shows either the full saved path or a save
                // error.
                File myaudiosave = new File(AudioSavePathInDevice);
                if (myaudiosave.exists()) {
                    Toast.makeText(this, "Rekaman berhasil disimpan di " + myaudiosave.getAbsolutePath(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "Terjadi kesalahan saat menyimpan rekaman", Toast.LENGTH_LONG).show();
                }

                break;

            // Stop playing. Record and Play are enabled again, and both stop buttons are disabled.
            case R.id.button4:

                buttonStop.setEnabled(false);
                buttonStart.setEnabled(true);
                buttonStopPlayingRecording.setEnabled(false);
                buttonPlayLastRecordAudio.setEnabled(true);
                // mediaPlayer is null until the first Play click, so the check skips stop and
                // release before that.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    // Builds a fresh recorder set to the same path, ready for the next Record.
                    MediaRecorderReady();
                }
                resultView.setText("Berehenti Putar");
                resultView.setTextSize(18);
                YoYo.with(Techniques.BounceIn)
                        .duration(30)
                        .playOn(dialog.findViewById(R.id.button4));
                // Handler on the main thread, because onClick runs there. After 2000 ms it resets
                // the label to "Karaoke".
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        PlaylistActivity.this.resultView.setText("Karaoke");
                    }
                }, 2000);
                break;

            // Play the last recording: Record and Stop-recording are disabled, and only
            // Stop-playing is enabled.
            case R.id.button3:

                buttonStop.setEnabled(false);
                buttonStart.setEnabled(false);
                buttonStopPlayingRecording.setEnabled(true);
                // A new player for each Play click, pointed at the path of the latest recording.
                mediaPlayer = new MediaPlayer();
                // prepare is synchronous, so start follows right away. An IOException is only
                // printed, and the label and toast below still show.
                try {
                    mediaPlayer.setDataSource(AudioSavePathInDevice);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // "Suara Emas Anda" toast, shown whether or not playback started.
                Toast.makeText(PlaylistActivity.this, "Suara Emas Anda", Toast.LENGTH_LONG).show();

                YoYo.with(Techniques.BounceIn)
                        .duration(30)
                        .playOn(dialog.findViewById(R.id.button3));
                resultView.setText("Putar Rekam");
                break;
        }
    }

    /**
     * Builds a recorder for the current AudioSavePathInDevice. The setters must run in this order:
     * audio source before output format, then encoder and output file, or MediaRecorder throws
     * IllegalStateException.
     */
    public void MediaRecorderReady() {

        // Replaces the field without releasing the previous object. Callers release it first where
        // needed, as the Stop branch does.
        mediaRecorder = new MediaRecorder();
        // Records from the device microphone, which needs the RECORD_AUDIO permission.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        // Writes to the path set by the Record click, so a Record click must set
        // AudioSavePathInDevice before calling this.
        mediaRecorder.setOutputFile(AudioSavePathInDevice);
    }

    /**
     * Returns length characters, each picked at random from RandomAudioFileName; length 3 gives a
     * string such as "BAP". Zero gives an empty string, and a negative length throws
     * NegativeArraySizeException from the StringBuilder constructor.
     */
    public String CreateRandomAudioFileName(int length) {
        StringBuilder stringBuilder = new StringBuilder(length);
        int i = 0;
        while (i < length) {
            // nextInt(16) gives an index from 0 to 15, so every letter of the alphabet string can
            // be picked.
            stringBuilder.append(RandomAudioFileName.charAt(random.nextInt(RandomAudioFileName.length())));
            i++;
        }
        return stringBuilder.toString();
    }


    /**
     * Asks for storage first and microphone second. onRequestPermissionsResult reads grantResults
     * by these same positions.
     */
    private void requestPermissions() {
        ActivityCompat.requestPermissions(
                this,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO
                },
                REQUEST_CODE_PLAYLIST_PERMISSIONS
        );
    }

    /**
     * grantResults follow the order of the request, so index 0 is storage and index 1 is
     * microphone.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, which arrives when the request is interrupted, is ignored along
        // with results for other request codes.
        if (requestCode == REQUEST_CODE_PLAYLIST_PERMISSIONS && grantResults.length > 0) {
            boolean storageGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean audioGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;

            // One toast if both are granted; otherwise a separate toast for each permission that
            // was denied.
            if (storageGranted && audioGranted) {
                showToast("Permissions granted");
            } else {
                if (!storageGranted) showToast("Storage permission denied");
                if (!audioGranted) showToast("Record audio permission denied");
            }
        }
    }

    /**
     * True only when both permissions are granted. Recording depends on this, and onCreate uses it
     * to decide whether to ask.
     */
    public boolean checkPermissions() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Long toast with the given text, used for the permission results.
     */
    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Takes the key field that the list click passes and frees any previous track. It then creates
     * the player for the matching raw resource and starts it at once. The progress timer is set up
     * in the prepared callback attached after that.
     */
    protected void managerOfSound(String itemSelected) {
        if (this.mp != null) {
            // reset stops playback and returns the old player to idle, and release then frees it
            // before the next one is made.
            this.mp.reset();
            this.mp.release();
        }
        // Branches follow list order, and only the first field with the same reference matches.
        // Adding a song means adding, at the same position, an itemname title, an artistname entry,
        // an imgid icon, a field above, a case in the list click, and a branch here.
        if (itemSelected == this.dunia_tipu_tipu) {
            this.mp = MediaPlayer.create(this, R.raw.dunia_tipu_tipu);
        } else if (itemSelected == this.entah_siapa_yang_salah) {
            this.mp = MediaPlayer.create(this, R.raw.entah_siapa_yang_salah);
        } else if (itemSelected == this.hati_hati_di_jalan) {
            this.mp = MediaPlayer.create(this, R.raw.hati_hati_di_jalan);
        } else if (itemSelected == this.kesempurnaan_cinta) {
            this.mp = MediaPlayer.create(this, R.raw.kesempurnaan_cinta);
        } else if (itemSelected == this.kisah_sempurna) {
            this.mp = MediaPlayer.create(this, R.raw.kisah_sempurna);
        } else if (itemSelected == this.kota_mati) {
            this.mp = MediaPlayer.create(this, R.raw.kota_mati);

        } else if (itemSelected == this.merasa_indah) {
            this.mp = MediaPlayer.create(this, R.raw.merasa_indah);
        } else if (itemSelected == this.pesan_terakhir) {
            this.mp = MediaPlayer.create(this, R.raw.pesan_terakhir);
        } else if (itemSelected == this.salah_baca_pertanda) {
            this.mp = MediaPlayer.create(this, R.raw.salah_baca_pertanda);
        } else if (itemSelected == this.tiba_tiba_hilang) {
            this.mp = MediaPlayer.create(this, R.raw.tiba_tiba_hilang);
        } else if (itemSelected == this.akhirnya_kumenemukanmu) {
            this.mp = MediaPlayer.create(this, R.raw.akhirnya_kumenemukanmu);
        } else if (itemSelected == this.aku_takut) {
            this.mp = MediaPlayer.create(this, R.raw.aku_takut);
        } else if (itemSelected == this.andai_aku_bisa) {
            this.mp = MediaPlayer.create(this, R.raw.andai_aku_bisa);
        } else if (itemSelected == this.asal_kau_bahagia) {
            this.mp = MediaPlayer.create(this, R.raw.asal_kau_bahagia);
        } else if (itemSelected == this.awas_jatuh_cinta) {
            this.mp = MediaPlayer.create(this, R.raw.awas_jatuh_cinta);
        } else if (itemSelected == this.benci_untuk_mencinta) {
            this.mp = MediaPlayer.create(this, R.raw.benci_untuk_mencinta);
        } else if (itemSelected == this.cinta_ini_membunuhku) {
            this.mp = MediaPlayer.create(this, R.raw.cinta_ini_membunuhku);
        } else if (itemSelected == this.cinta_luar_biasa) {
            this.mp = MediaPlayer.create(this, R.raw.cinta_luar_biasa);
        } else if (itemSelected == this.cinta_sejati) {
            this.mp = MediaPlayer.create(this, R.raw.cinta_sejati);
        } else if (itemSelected == this.cinta_tak_harus_memiliki) {
            this.mp = MediaPlayer.create(this, R.raw.cinta_tak_harus_memiliki);
        } else if (itemSelected == this.dealova) {
            this.mp = MediaPlayer.create(this, R.raw.dealova);
        } else if (itemSelected == this.dia) {
            this.mp = MediaPlayer.create(this, R.raw.dia);
        } else if (itemSelected == this.hanya_rindu) {
            this.mp = MediaPlayer.create(this, R.raw.hanya_rindu);
        } else if (itemSelected == this.harusnya_aku) {
            this.mp = MediaPlayer.create(this, R.raw.harusnya_aku);
        } else if (itemSelected == this.jikalau_kau_cinta) {
            this.mp = MediaPlayer.create(this, R.raw.jikalau_kau_cinta);
        } else if (itemSelected == this.aku_dan_perasaan_ini) {
            this.mp = MediaPlayer.create(this, R.raw.aku_dan_perasaan_ini);
        } else if (itemSelected == this.kekasih_bayangan) {
            this.mp = MediaPlayer.create(this, R.raw.kekasih_bayangan);
        } else if (itemSelected == this.kemarin) {
            this.mp = MediaPlayer.create(this, R.raw.kemarin);
        } else if (itemSelected == this.kenangan_terindah) {
            this.mp = MediaPlayer.create(this, R.raw.kenangan_terindah);
        } else if (itemSelected == this.pelukku_untuk_pelikmu) {
            this.mp = MediaPlayer.create(this, R.raw.pelukku_untuk_pelikmu);
        } else if (itemSelected == this.manusia_bodoh) {
            this.mp = MediaPlayer.create(this, R.raw.manusia_bodoh);
        } else if (itemSelected == this.masih_di_sini_masih_denganmu) {
            this.mp = MediaPlayer.create(this, R.raw.masih_di_sini_masih_denganmu);
        } else if (itemSelected == this.menghapus_jejakmu) {
            this.mp = MediaPlayer.create(this, R.raw.menghapus_jejakmu);
        } else if (itemSelected == this.menunggu_kamu) {
            this.mp = MediaPlayer.create(this, R.raw.menunggu_kamu);
        } else if (itemSelected == this.belum_siap_kehilangan) {
            this.mp = MediaPlayer.create(this, R.raw.belum_siap_kehilangan);
        } else if (itemSelected == this.mungkinkah) {
            this.mp = MediaPlayer.create(this, R.raw.mungkinkah);
        } else if (itemSelected == this.pura_pura_lupa) {
            this.mp = MediaPlayer.create(this, R.raw.pura_pura_lupa);
        } else if (itemSelected == this.sampai_tutup_usia) {
            this.mp = MediaPlayer.create(this, R.raw.sampai_tutup_usia);
        } else if (itemSelected == this.selalu_ada) {
            this.mp = MediaPlayer.create(this, R.raw.selalu_ada);
        } else if (itemSelected == this.selimut_tetangga) {
            this.mp = MediaPlayer.create(this, R.raw.selimut_tetangga);
        } else if (itemSelected == this.tak_kan_pernah_ada) {
            this.mp = MediaPlayer.create(this, R.raw.tak_kan_pernah_ada);
        } else if (itemSelected == this.tak_mungkin_bersama) {
            this.mp = MediaPlayer.create(this, R.raw.tak_mungkin_bersama);
        } else if (itemSelected == this.tentang_rindu) {
            this.mp = MediaPlayer.create(this, R.raw.tentang_rindu);
        } else if (itemSelected == this.terendap_laraku) {
            this.mp = MediaPlayer.create(this, R.raw.terendap_laraku);
        } else if (itemSelected == this.yang_terdalam) {
            this.mp = MediaPlayer.create(this, R.raw.yang_terdalam);
        } else if (itemSelected == this.aisyah_isteri_rosululloh) {
            this.mp = MediaPlayer.create(this, R.raw.aisyah_isteri_rosululloh);
        } else if (itemSelected == this.aku_bukan_untukmu) {
            this.mp = MediaPlayer.create(this, R.raw.aku_bukan_untukmu);
        } else if (itemSelected == this.aku_milikmu) {
            this.mp = MediaPlayer.create(this, R.raw.aku_milikmu);
        } else if (itemSelected == this.aku_rela) {
            this.mp = MediaPlayer.create(this, R.raw.aku_rela);
        } else if (itemSelected == this.bunga) {
            this.mp = MediaPlayer.create(this, R.raw.bunga);
        } else if (itemSelected == this.benci_kusangka_sayang) {
            this.mp = MediaPlayer.create(this, R.raw.benci_kusangka_sayang);
        } else if (itemSelected == this.berbeza_kasta) {
            this.mp = MediaPlayer.create(this, R.raw.berbeza_kasta);

        } else if (itemSelected == this.bila_rasaku_ini_rasamu) {
            this.mp = MediaPlayer.create(this, R.raw.bila_rasaku_ini_rasamu);
        } else if (itemSelected == this.bintang_di_surga) {
            this.mp = MediaPlayer.create(this, R.raw.bintang_di_surga);
        } else if (itemSelected == this.kecewa_dalam_setia) {
            this.mp = MediaPlayer.create(this, R.raw.kecewa_dalam_setia);
        } else if (itemSelected == this.cinta_dalam_hati) {
            this.mp = MediaPlayer.create(this, R.raw.cinta_dalam_hati);
        } else if (itemSelected == this.cinta_karena_cinta) {
            this.mp = MediaPlayer.create(this, R.raw.cinta_karena_cinta);
        } else if (itemSelected == this.cinta_terbaik) {
            this.mp = MediaPlayer.create(this, R.raw.cinta_terbaik);
        } else if (itemSelected == this.kumau_dia) {
            this.mp = MediaPlayer.create(this, R.raw.kumau_dia);
        } else if (itemSelected == this.di_saat_sendiri) {
            this.mp = MediaPlayer.create(this, R.raw.di_saat_sendiri);
        } else if (itemSelected == this.ditinggal_lagi) {
            this.mp = MediaPlayer.create(this, R.raw.ditinggal_lagi);
        } else if (itemSelected == this.janji_suci) {
            this.mp = MediaPlayer.create(this, R.raw.janji_suci);
        } else if (itemSelected == this.kamulah_satu_satunya) {
            this.mp = MediaPlayer.create(this, R.raw.kamulah_satu_satunya);
        } else if (itemSelected == this.lathi) {
            this.mp = MediaPlayer.create(this, R.raw.lathi);
        } else if (itemSelected == this.maafkan_aku) {
            this.mp = MediaPlayer.create(this, R.raw.maafkan_aku);

        } else if (itemSelected == this.mungkin) {
            this.mp = MediaPlayer.create(this, R.raw.mungkin);
        } else if (itemSelected == this.pemilik_hati) {
            this.mp = MediaPlayer.create(this, R.raw.pemilik_hati);
        } else if (itemSelected == this.perlahan) {
            this.mp = MediaPlayer.create(this, R.raw.perlahan);
        } else if (itemSelected == this.rindu_setengah_mati) {
            this.mp = MediaPlayer.create(this, R.raw.rindu_setengah_mati);
        } else if (itemSelected == this.salah_apa_aku) {
            this.mp = MediaPlayer.create(this, R.raw.salah_apa_aku);
        } else if (itemSelected == this.selimut_hati) {
            this.mp = MediaPlayer.create(this, R.raw.selimut_hati);
        } else if (itemSelected == this.semua_tentang_kita) {
            this.mp = MediaPlayer.create(this, R.raw.semua_tentang_kita);
        } else if (itemSelected == this.surat_cinta_untuk_starla) {
            this.mp = MediaPlayer.create(this, R.raw.surat_cinta_untuk_starla);
        } else if (itemSelected == this.waktu_yang_salah) {
            this.mp = MediaPlayer.create(this, R.raw.waktu_yang_salah);
        } else if (itemSelected == this.cara_lupakanmu) {
            this.mp = MediaPlayer.create(this, R.raw.cara_lupakanmu);

        } else if (itemSelected == this.memilih_dia) {
            this.mp = MediaPlayer.create(this, R.raw.memilih_dia);
        } else if (itemSelected == this.kala_cinta_menggoda) {
            this.mp = MediaPlayer.create(this, R.raw.kala_cinta_menggoda);
        } else if (itemSelected == this.syahara) {
            this.mp = MediaPlayer.create(this, R.raw.syahara);
        } else if (itemSelected == this.cinta_terakhirku) {
            this.mp = MediaPlayer.create(this, R.raw.cinta_terakhirku);
        } else if (itemSelected == this.pilihan_yang_terbaik) {
            this.mp = MediaPlayer.create(this, R.raw.pilihan_yang_terbaik);
        } else if (itemSelected == this.rumah_singgah) {
            this.mp = MediaPlayer.create(this, R.raw.rumah_singgah);

        } else if (itemSelected == this.sang_dewi) {
            this.mp = MediaPlayer.create(this, R.raw.sang_dewi);
        } else if (itemSelected == this.sisa_rasa) {
            this.mp = MediaPlayer.create(this, R.raw.sisa_rasa);
        } else if (itemSelected == this.tak_ingin_usai) {
            this.mp = MediaPlayer.create(this, R.raw.tak_ingin_usai);
        } else if (itemSelected == this.dulu) {
            this.mp = MediaPlayer.create(this, R.raw.dulu);
        } else if (itemSelected == this.hati_lain_di_hatimu) {
            this.mp = MediaPlayer.create(this, R.raw.hati_lain_di_hatimu);
        } else if (itemSelected == this.bertahan_pergi) {
            this.mp = MediaPlayer.create(this, R.raw.bertahan_pergi);
        } else if (itemSelected == this.sayangnya) {
            this.mp = MediaPlayer.create(this, R.raw.sayangnya);
        } else if (itemSelected == this.usai) {
            this.mp = MediaPlayer.create(this, R.raw.usai);

        } else if (itemSelected == this.tertawan_hati) {
            this.mp = MediaPlayer.create(this, R.raw.tertawan_hati);
        } else if (itemSelected == this.putus_tapi_cinta) {
            this.mp = MediaPlayer.create(this, R.raw.putus_tapi_cinta);
        } else if (itemSelected == this.semata_karenamu) {
            this.mp = MediaPlayer.create(this, R.raw.semata_karenamu);
        } else if (itemSelected == this.mimpi) {
            this.mp = MediaPlayer.create(this, R.raw.mimpi);
        } else if (itemSelected == this.tak_pantas_terluka) {
            this.mp = MediaPlayer.create(this, R.raw.tak_pantas_terluka);
        } else if (itemSelected == this.ditentukan_untuk_bersama) {
            this.mp = MediaPlayer.create(this, R.raw.ditentukan_untuk_bersama);
        } else if (itemSelected == this.buru_buru) {
            this.mp = MediaPlayer.create(this, R.raw.buru_buru);
        } else if (itemSelected == this.nyaman_tak_cukup) {
            this.mp = MediaPlayer.create(this, R.raw.nyaman_tak_cukup);
        } else if (itemSelected == this.aku_yang_terluka) {
            this.mp = MediaPlayer.create(this, R.raw.aku_yang_terluka);
        } else if (itemSelected == this.sampai_mati) {
            this.mp = MediaPlayer.create(this, R.raw.sampai_mati);
        }
        // MediaPlayer.create returns a player that is already prepared, so it can start right
        // away.
        this.mp.start();
        this.mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mediaPlayer) {
                // When the callback runs, it starts playback and builds the tick timer for this
                // track.
                mediaPlayer.start();
                // Converts the duration from milliseconds to whole seconds with integer division.
                // For example, 240000 ms gives 240 s, so the tick period below is 2400 ms. After
                // 100 ticks, 100 × 2.4 s = 240 s, so progress counts roughly percent of the song.
                // A duration under 1000 ms, or the -1 returned when the duration is unknown, gives
                // a period of 0, and Timer.schedule rejects that with IllegalArgumentException.
                final int time = mediaPlayer.getDuration() / 1000;
                // Each tick runs on the Timer's background thread, so it only posts work to the
                // UI.
                PlaylistActivity.this.task = new TimerTask() {
                    public void run() {
                        // Views may only be changed on the main thread; posting through mBar moves
                        // the update there.
                        PlaylistActivity.this.mBar.post(new Runnable() {
                            public void run() {
                                // While paused, ticks keep firing but progress stays the same, so
                                // the bar resumes from where it stopped.
                                if (!PlaylistActivity.this.pause) {
                                    PlaylistActivity.this.progress++;
                                    PlaylistActivity.this.mBar.setProgress(PlaylistActivity.this.progress);
                                }
                            }
                        });
                    }
                };
                // A new Timer for each prepared track. The field holds the latest one, which
                // onDestroy cancels.
                PlaylistActivity.this.timer = new Timer();
                // Delay 0 makes the first tick run at once. This form of schedule is fixed-delay,
                // so a late tick moves the ones after it.
                PlaylistActivity.this.timer.schedule(PlaylistActivity.this.task, 0, ((long) time) * 10);
            }
        });
    }


    /**
     * Inflates the playlist menu; returning true lets it show.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.playlist, menu);
        return true;
    }

    /**
     * The settings item is consumed with no action, and other items go to the default handling.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * When the karaoke dialog opens, this window loses focus, so the frame animation stops and
     * starts again when focus comes back.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);


        // The animation runs only while the activity window has focus.
        if (hasFocus) {
            this.animAnimation.start();
        } else {
            this.animAnimation.stop();
        }


    }

    /**
     * Back finishes this activity and returns true, so the default back handling does not also
     * run. All other keys go to super.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
