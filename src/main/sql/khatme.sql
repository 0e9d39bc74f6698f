-- khatme.db (khatme, J21): one row per khatm; lastRead is the list position the reader saves.
CREATE TABLE khatme (id INTEGER PRIMARY KEY, lastRead INTEGER);
INSERT INTO khatme VALUES (1,0);
INSERT INTO khatme VALUES (2,3);
INSERT INTO khatme VALUES (3,0);
