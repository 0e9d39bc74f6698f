-- ziaratashura.db (ziartashura_act): the text line by line; scroll row N holds the
-- start time in ms (aliFani) of text row N in the recitation; sound is only queried.
CREATE TABLE ziaratashura (id INTEGER PRIMARY KEY, arabictext TEXT, persiantext TEXT);
CREATE TABLE sound (id INTEGER PRIMARY KEY, file TEXT);
CREATE TABLE scroll (id INTEGER PRIMARY KEY, aliFani INTEGER);
INSERT INTO ziaratashura VALUES (1,'السَّلامُ عَلَيْكَ يَا أَبَا عَبْدِ اللَّهِ','سلام بر تو ای ابا عبدالله');
INSERT INTO ziaratashura VALUES (2,'السَّلامُ عَلَيْكَ يَا ابْنَ رَسُولِ اللَّهِ','سلام بر تو ای فرزند رسول خدا');
INSERT INTO ziaratashura VALUES (3,'السَّلامُ عَلَيْكَ يَا ابْنَ أَمِيرِ الْمُؤْمِنِينَ وَ ابْنَ سَيِّدِ الْوَصِيِّينَ','سلام بر تو ای فرزند امیر مؤمنان و فرزند سرور اوصیا');
INSERT INTO ziaratashura VALUES (4,'السَّلامُ عَلَيْكَ يَا ابْنَ فَاطِمَةَ سَيِّدَةِ نِسَاءِ الْعَالَمِينَ','سلام بر تو ای فرزند فاطمه، بانوی زنان جهانیان');
INSERT INTO ziaratashura VALUES (5,'السَّلامُ عَلَيْكَ يَا ثَارَ اللَّهِ وَ ابْنَ ثَارِهِ وَ الْوِتْرَ الْمَوْتُورَ','سلام بر تو ای خون خدا و فرزند خون خدا و ای تنهای بی‌یاور');
INSERT INTO ziaratashura VALUES (6,'السَّلامُ عَلَيْكَ وَ عَلَى الْأَرْوَاحِ الَّتِي حَلَّتْ بِفِنَائِكَ','سلام بر تو و بر روان‌هایی که به آستانت فرود آمدند');
INSERT INTO sound VALUES (1,'293294.mm');
INSERT INTO scroll VALUES (1,5000);
INSERT INTO scroll VALUES (2,9000);
INSERT INTO scroll VALUES (3,13000);
INSERT INTO scroll VALUES (4,18000);
INSERT INTO scroll VALUES (5,23000);
INSERT INTO scroll VALUES (6,28000);
