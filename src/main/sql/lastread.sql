-- lastread.db: the last item read per book (typeitem = quran, mfati or nahj).
CREATE TABLE lastread (typeitem TEXT, iditem TEXT, title TEXT, positionlast TEXT);
INSERT INTO lastread VALUES ('quran','2','بقره','0');
