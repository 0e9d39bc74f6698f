-- tf.db (tafsir service): the tafsir audio files of an item (id = showtafsir._iditem), in
-- play order. The file in Ext/quranmojtabaa is verses with "mp3" replaced by "tf".
CREATE TABLE tf (id INTEGER, verses TEXT);
INSERT INTO tf VALUES (1,'001001.mp3');
INSERT INTO tf VALUES (1,'001002.mp3');
INSERT INTO tf VALUES (1,'001003.mp3');
INSERT INTO tf VALUES (2,'002001.mp3');
INSERT INTO tf VALUES (2,'002002.mp3');
INSERT INTO tf VALUES (112,'112001.mp3');
INSERT INTO tf VALUES (112,'112002.mp3');
